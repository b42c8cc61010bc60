package app.ui6

import androidx.compose.runtime.Composer

import account.fonts.AccountTypography
import account.fonts.TypographyDefaults
import app.dispatch.ClickLambdaLarge
import app.ui7.FormComponents
import app.coroutine.q_2
import bv.z_2
import com.zenvitix.marine.androidapp.R
import g0.b2_2
import g0.e2_2
import g0.h_2
import g0.u_2
import g0.x_2
import app.ui4.w6_2
import app.ui4.y3_2
import app.ui.theme.s0_2
import app.ui.theme.v_2
import app.coroutine3.l
import o2.i0_2
import x3.k_2

/**
 * Each caseIndex selects one fixed slot body. Every case except 2 and 3 casts the same three
 * arguments before the change check.
 */
class ContentSlotRenderer(val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val modifierCompanion = q_2.a
        when (caseIndex) {
            0 -> {
                val cardScope = receiver as x_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only when this check passes. With changed = 16 the second argument
                // is false, because (16 and 0x11) equals 16.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = g0.c_2.y(modifierCompanion, 16)
                    val alignment = b2.d_2.E
                    val measurePolicy = u_2.a(h_2.e, alignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(modifier, composer)
                    val factory = b3.g_2.b
                    composer.b0()
                    // Only one of k(factory) or l0() runs, depending on S, and both paths then go
                    // through the same r, l and o calls.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    m1.h_2.l(composer, keyHash, b3.g_2.j)
                    m1.h_2.o(composer, b3.g_2.k)
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    // The indicator and the loading text are emitted inside the same node that
                    // opened at b0, before p(true).
                    UiComposables.loadingIndicator(null, composer, 0)
                    w6_2.d(
                        lv.d_2.P(R.string.bulletin_loading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val rowScope = receiver as b2_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // A new ClickLambdaLarge(18) is created only when the slot read returns l.a.
                    // It is written back with i0, so a later read of this slot can return it
                    // instead of building another one.
                    var onClick = composer.L()
                    if (onClick === l.a) {
                        onClick = ClickLambdaLarge(18)
                        composer.i0(onClick)
                    }
                    y3_2.f(onClick as Function0<*>, null, false, null, null, UiComposables.topBarIconContent, composer, 1572870, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val rowScope = receiver as b2_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Cases 2 and 3 emit no content. They only call R when the check fails.
                if (!composer.O(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val rowScope = receiver as b2_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (!composer.O(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val itemScope = receiver as i0.b_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = lv.d_2.P(
                        com.eldetra.component.account.R.string.user_profile_communication_title,
                        composer
                    )
                    // Lazily builds and caches the outlined e-mail icon
                    var icon = oa.w_2.c
                    // The icon is kept in oa.w_2.c, so the path is built the first time only and
                    // later runs reuse the stored value.
                    if (icon == null) {
                        // The path coordinates below assume the 24 by 24 viewport given here.
                        // Changing these sizes without the coordinates would scale or crop the
                        // icon.
                        val builder = o2.e_2("Outlined.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i0_2.a
                        val fill = s0_2(v_2.b)
                        val path = z_2(3, false)
                        path.p(22.0f, 6.0f)
                        path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.n(4.0f, 4.0f)
                        path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.s(12.0f)
                        path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.m(16.0f)
                        path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.n(22.0f, 6.0f)
                        // Each g() ends one subpath before the next p() starts a new one.
                        path.g()
                        path.p(20.0f, 6.0f)
                        path.o(-8.0f, 5.0f)
                        path.o(-8.0f, -5.0f)
                        path.m(16.0f)
                        path.g()
                        path.p(20.0f, 18.0f)
                        path.n(4.0f, 18.0f)
                        path.n(4.0f, 8.0f)
                        path.o(8.0f, 5.0f)
                        path.o(8.0f, -5.0f)
                        path.s(10.0f)
                        path.g()
                        o2.e_2.b(builder, path.a, fill, 1.0f, 2, 1.0f)
                        icon = builder.c()
                        oa.w_2.c = icon
                    }
                    FormComponents.sectionTitle(null, title, icon, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val itemScope = receiver as i0.b_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = e2_2.d(modifierCompanion, 1.0f)
                    val text = lv.d_2.P(
                        com.eldetra.component.account.R.string.user_profile_communication_content_title,
                        composer
                    )
                    // The weight comes from the AccountTypography supplied through
                    // localTypography. The cast fails if a different typography type is provided
                    // there.
                    val titleWeight = (composer.j(TypographyDefaults.localTypography) as AccountTypography).titleWeight
                    w6_2.d(
                        text, modifier, 0L, lv.d_2.D(13), null, titleWeight, 0L, k_2(3), 0L, 0, false, 0, 0, null, composer, 24624,
                        0, 260972
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
