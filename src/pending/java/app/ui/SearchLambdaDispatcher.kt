package app.ui

import androidx.compose.runtime.Composer

import alerts.config.AlertConfig
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.eldetra.component.alerts.R
import theme.AppColors
import theme.locals.ThemeLocals

/** Three-argument lambda bodies, selected by [kind]. */
class SearchLambdaDispatcher(
    val context: Any?,
    val islandMode: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 builds the action button, kind 1 draws the suspend or reactivate label, and any other
     * kind returns a modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = m1.l.a
        return when (kind) {
            0 -> {
                val activity = context as SearchActivity
                val modifier = p1 as b2.t_2
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 1–2 are both clear, one of them is set from composer.f(modifier). For
                // example, flags 0 becomes 4 if it returns true, or 2 if it returns false.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(modifier)) 4 else 2
                }
                // For example, flags 18 gives false here, and flags 20 gives true.
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    // `or` evaluates both calls, so neither is skipped.
                    val changed = composer.h(activity) or composer.g(islandMode)
                    var cached = composer.L()
                    if (changed || cached === empty) {
                        cached = SearchAction(activity, islandMode, 0)
                        composer.i0(cached)
                    }
                    // Only bits 1–3 are passed on; for example, flags 0x16 becomes 6.
                    activity.ActionButton(modifier, cached as Function0<Unit>, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val config = context as AlertConfig
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.O(1 and flags, (flags and 0x11) != 16)) {
                    val suspended = config.suspended()
                    val label: String
                    // A null from suspended() counts as not suspended and shows the suspend label.
                    if (suspended == true) {
                        composer.X(1136499181)
                        label = lv.d_2.P(R.string.alerts_config_reactivate, composer)
                        composer.p(false)
                    } else {
                        composer.X(1136609200)
                        label = lv.d_2.P(R.string.alerts_config_suspend, composer)
                        composer.p(false)
                    }
                    val color: Long
                    if (!islandMode) {
                        composer.X(1136800005)
                        if (config.suspended() == true) {
                            composer.X(1136856239)
                            composer.X(-1816442436)
                            val colors = composer.j(ThemeLocals.LocalAppColors) as AppColors
                            composer.p(false)
                            color = colors.palette().color()
                            composer.p(false)
                        } else {
                            composer.X(1136964367)
                            composer.X(-1816442436)
                            val colors = composer.j(ThemeLocals.LocalAppColors) as AppColors
                            composer.p(false)
                            color = colors.palette().color()
                            composer.p(false)
                        }
                        composer.p(false)
                    } else {
                        composer.X(1283608211)
                        color = (composer.j(h1.u0_2.a) as i2.v_2).a
                        composer.p(false)
                    }
                    h1.w6_2.d(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val action = context as Function0<Unit>
                val modifier = p1 as b2.t_2
                val composer = p2 as Composer
                composer.X(-196777734)
                val color = (composer.j(z0.b1.a) as z0.a1_2).a
                // All three checks always run, since `or` does not short-circuit.
                val changed = composer.e(color) or composer.f(action) or composer.g(islandMode)
                var cached = composer.L()
                if (changed || cached === empty) {
                    cached = z0.e_2(color, action, islandMode)
                    composer.i0(cached)
                }
                val result = f2.g_2.e(modifier, cached as Function1<Any?, Any?>)
                composer.p(false)
                // This branch returns the built modifier rather than Unit.
                result
            }
        }
    }
}
