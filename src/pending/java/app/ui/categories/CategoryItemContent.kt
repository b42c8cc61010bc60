package app.ui.categories

import androidx.compose.runtime.Composer

import app.dispatch.w_2
import android.view.View
import app.spots.SpotCategoryItem
import app.ui.helpers.AppUtils
import app.ui2.ActionInvoker
import app.ui5.ComposeUtils
import app.ui5.UiHelpers
import app.coroutine.q_2
import app.coroutine.t_2
import app.lambda.m_2
import app.coroutine3.l
import z2.u_2
import z2.x_2

class CategoryItemContent(
    private val items: List<SpotCategoryItem?>,
    private val trackVisibility: Boolean,
    private val view: View,
    private val entries: List<SpotCategoryItem?>,
    private val seenIndices: MutableSet<Int>?,
    private val onVisible: ((SpotCategoryItem) -> Unit)?,
    private val onClick: (SpotCategoryItem) -> Unit
) : Function4<m_2, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: m_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Skips when dirty under mask 0x93 equals 146: itemScope gave 2, index gave 16, and
        // changed carried 0x80 with bit 1 clear, so 2 + 16 + 128 = 146.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items. A null slot draws nothing but still runs both closing
            // composer.p(false) calls.
            val item = items[index]
            composer.X(2082000850)
            composer.X(-625575343)
            if (item != null) {
                composer.X(-625572030)
                var visibilityMod: t_2 = q_2.a
                if (trackVisibility) {
                    composer.X(-625569408)
                    val a = view
                    // The tracker looks positions up in entries, not items, so reported indices
                    // are positions in entries.
                    val b = entries
                    val c = item
                    val d = seenIndices
                    val e = onVisible
                    val f = composer.h(a) or composer.h(b) or composer.h(c) or
                            composer.h(d) or composer.f(e)
                    var g = composer.L()
                    if (f || g == l.a) {
                        val newTracker = VisibilityTracker(a, b, c, d, e)
                        composer.i0(newTracker)
                        g = newTracker
                    }
                    composer.p(false)
                    visibilityMod = x_2.o(visibilityMod, g as (u_2) -> Unit)
                }
                composer.p(false)
                // 1.2916666f must match the divisor CategorySectionContent uses to size the grid.
                val main = g0.c_2.i(visibilityMod, 1.2916666f)
                composer.X(-625540785)
                val a2 = onClick
                val b2 = item
                val f2 = composer.f(a2) or composer.h(b2)
                var g2 = composer.L()
                if (f2 || g2 == l.a) {
                    // Rebuilt only when onClick or item changes or composer.L() gave l.a.
                    val newAction = ActionInvoker(a2, 8, b2)
                    composer.i0(newAction)
                    g2 = newAction
                }
                composer.p(false)
                val clicked = w_2.k(main, g2 as () -> Unit)
                ComposeUtils.ColoredLabel(
                    clicked,
                    UiHelpers.stringResource(item.titleId, composer),
                    AppUtils.loadImagePainter(item.backgroundId, composer, 0),
                    item.isPremium,
                    composer,
                    0
                )
            }
            composer.p(false)
            composer.p(false)
        }
    }
}
