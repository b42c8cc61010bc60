package app.content

import androidx.compose.runtime.Composer

import app.dispatch.w_2
import app.ui.e1
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.article.ui.ArticleMapScreen
import app.editorial.ItemModel
import app.profile.ComposablesKt
import app.article.ArticleColors
import app.article.ArticleColorsDefaults
import app.subscription.NoticeBanner
import app.ui.ColorsLocal
import app.ui.TypographyLocal
import app.ui.TypographyTokens
import account.fonts.AccountFontFamilies
import account.fonts.TypographyDefaults
import app.ui.localization.AlertsColorScheme
import app.ui.localization.ThemeColors
import app.coroutine.q_2
import bv.z_2
import com.zenvitix.marine.androidapp.R
import com.eldetra.component.account.R as AccountR
import com.eldetra.component.alerts.R as AlertsR
import com.eldetra.component.article.R as ArticleR
import g0.b2_2
import g0.e2_2
import g0.n_2
import app.ui4.w1_2
import app.ui4.w6_2
import app.ui.theme.c0_2
import app.ui.theme.s0_2
import app.coroutine3.l
import app.coroutine3.u_2
import o2.i0_2
import o2.r_2
import y3.m_2
import z0.a1_2
import z0.b1
import z2.o0_2
import z2.r0_2
import zt.v_2

/** Composable and layout lambda bodies, picked by [selector]. */
class ScreenContentLambda(@JvmField val selector: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of the three arguments depends on selector. Selectors 8 and 9 take a scope, a
     * measurable and constraints, and return the measure result. Selector 18 returns the combined
     * modifier, and 28 returns its second argument. Every other selector returns Unit. Each branch
     * casts its arguments first, so an argument of the wrong type throws ClassCastException, even
     * in branches that draw nothing.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val emptyAlignmentLines = v_2.a
        val modifierCompanion = q_2.a
        when (selector) {
            0 -> {
                first as i0.b_2
                val composer = second as Composer
                val changed = third as Int
                // The second flag is true unless bit 4 (0x10) is set and bit 0 is clear. For
                // example, changed 16 gives false, while 17 and 0 give true. When the call returns
                // false, only composer.skipToGroupEnd() runs.
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val title = lv.d_2.P(AccountR.string.user_profile_coordinate_title, composer)
                    // The PinDrop icon is built on first use and cached
                    var icon = hw.f_2.d
                    if (icon == null) {
                        val builder = o2.e_2("PinDrop", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224)
                        val outlineFill = s0_2(c0_2.e(4278190080L))
                        i0_2.a
                        val outline = z_2(3, false)
                        outline.p(12.0f, 4.0f)
                        outline.i(1.93f, 0.0f, 5.0f, 1.4f, 5.0f, 5.15f)
                        outline.i(0.0f, 2.16f, -1.72f, 4.67f, -5.0f, 7.32f)
                        outline.i(-3.28f, -2.65f, -5.0f, -5.17f, -5.0f, -7.32f)
                        outline.h(7.0f, 5.4f, 10.07f, 4.0f, 12.0f, 4.0f)
                        // This relative move is appended straight to the node list, so it must
                        // stay between the two h calls to keep its place in the outline.
                        val moveUp = o2.v_2(0.0f, -2.0f)
                        val outlineNodes = outline.a
                        outlineNodes.add(moveUp)
                        outline.h(8.73f, 2.0f, 5.0f, 4.46f, 5.0f, 9.15f)
                        outline.i(0.0f, 3.12f, 2.33f, 6.41f, 7.0f, 9.85f)
                        outline.i(4.67f, -3.44f, 7.0f, -6.73f, 7.0f, -9.85f)
                        outline.h(19.0f, 4.46f, 15.27f, 2.0f, 12.0f, 2.0f)
                        outline.g()
                        o2.e_2.b(builder, outlineNodes, outlineFill, 0.0f, 0, 4.0f)
                        val pinFill = s0_2(c0_2.e(4278190080L))
                        val pin = z_2(3, false)
                        pin.p(12.0f, 7.0f)
                        pin.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pin.q(0.9f, 2.0f, 2.0f, 2.0f)
                        val arc = r_2(2.0f, 2.0f, 0.0f, true, false, 0.0f, -4.0f)
                        val pinNodes = pin.a
                        // The arc is added after q and before g, so the pin circle closes only
                        // after the arc is drawn.
                        pinNodes.add(arc)
                        pin.g()
                        pin.p(5.0f, 20.0f)
                        pin.m(14.0f)
                        pin.s(2.0f)
                        pin.l(5.0f)
                        pin.s(-2.0f)
                        pin.g()
                        o2.e_2.b(builder, pinNodes, pinFill, 0.0f, 0, 4.0f)
                        // Caching the built icon in hw.f_2.d means the path steps above run only
                        // while that field is null.
                        icon = builder.c()
                        hw.f_2.d = icon
                    }
                    ComposablesKt.IconHeader(null, title, icon, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val scope = first as b0.c_2
                val composer = second as Composer
                var changed = third as Int
                // This runs when bits 1 and 2 (mask 6) are both clear. It sets 4 if
                // composer.changed(scope) is true and 2 otherwise, so the 0x13 test below always sees
                // one of them. For example, changed 16 with f false becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4, and the flag is false only for exactly 18.
                // So 18 gives false, while 17, 19, 20 and 22 give true.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    n_2.a(
                        w_2.f(
                            e2_2.e(
                                e2_2.d(g0.c_2.A(modifierCompanion, 0.0f, b0.f_2.l, 1), 1.0f),
                                b0.f_2.k
                            ),
                            scope.c,
                            c0_2.b
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = lv.d_2.P(AlertsR.string.alerts_config_save, composer)
                    composer.startReplaceGroup(-1816442436)
                    // This cast throws ClassCastException if the provided colors are not an
                    // AlertsColorScheme. Each X call in this file is closed by p(false) in the
                    // same branch.
                    val colors = composer.consume(ColorsLocal.localColors) as AlertsColorScheme
                    composer.endReplaceGroup()
                    w6_2.d(text, null, colors.buttonContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val deleteIcon = a.a_2.H()
                    composer.startReplaceGroup(-1816442436)
                    val colorsLocal = ColorsLocal.localColors
                    val iconColors = composer.consume(colorsLocal) as AlertsColorScheme
                    composer.endReplaceGroup()
                    w1_2.b(deleteIcon, null, null, iconColors.danger().content(), composer, 48, 4)
                    val text = lv.d_2.P(AlertsR.string.alerts_delete, composer)
                    composer.startReplaceGroup(-1816442436)
                    val textColors = composer.consume(colorsLocal) as AlertsColorScheme
                    composer.endReplaceGroup()
                    val contentColor = textColors.danger().content()
                    w6_2.d(
                        text, g0.c_2.C(
                            q_2.a,
                            8f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14
                        ), contentColor, 0L, null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        48,
                        0,
                        262136
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val rowScope = first as b2_2
                val composer = second as Composer
                var changed = third as Int
                // This uses the same flag setup as selector 1. The scope is needed after the check
                // because both the text and the logo use rowScope.b for their modifiers.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    val companion = q_2.a
                    val textModifier = rowScope.b(g0.c_2.C(companion, 0.0f, 0.0f, 5f, 0.0f, 11))
                    val text = lv.d_2.P(R.string.news_with, composer)
                    val fontSize = lv.d_2.D(12)
                    w6_2.d(
                        text,
                        textModifier,
                        i2.v_2.e,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24960,
                        0,
                        262120
                    )
                    val logoModifier = rowScope.b(e2_2.e(companion, 24f))
                    w_2.c(
                        jh.b_2.v(R.drawable.ic_news_figaro_text, composer, 0), "",
                        logoModifier, null, null, 0.0f, null, composer, 56,
                        120
                    )
                    g0.c_2.g(
                        e2_2.n(
                            companion,
                            16f
                        ), composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // This is the same body as selector 2 except for the string resource.
                    val text = lv.d_2.P(AlertsR.string.alerts_permission_allow, composer)
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.consume(ColorsLocal.localColors) as AlertsColorScheme
                    composer.endReplaceGroup()
                    w6_2.d(text, null, colors.buttonContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = lv.d_2.P(R.string.search_filter, composer)
                    composer.startReplaceGroup(1931536693)
                    // This cast throws ClassCastException if the provided typography is not a
                    // TypographyTokens.
                    val typography = composer.consume(TypographyLocal.localTypography) as TypographyTokens
                    composer.endReplaceGroup()
                    val textStyle = typography.textButton
                    w6_2.d(
                        text, null, i2.v_2.e, 0L, null, null, 0L, null,
                        0L, 0, false, 0,
                        0, textStyle, composer, 384,
                        0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = lv.d_2.P(R.string.share, composer)
                    val fontSize = lv.d_2.D(15)
                    w6_2.d(
                        text, null, hw.f_2.l(R.color.blanc_1, composer), fontSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Measures wider by the inset on both sides and reports the width without it
                val scope = first as r0_2
                val measurable = second as o0_2
                val constraints = third as d4.a_2
                val inset = scope.G(j1.b_2.a)
                val constraintsValue = constraints.a
                val doubleInset = inset * 2
                val placeable = measurable.Q(d4.b_2.i(doubleInset, 0, constraintsValue))
                val height = placeable.b
                return scope.S(placeable.a - doubleInset, height, emptyAlignmentLines, j1.a_2(inset, 1, placeable))
            }

            9 -> {
                // Measures taller by the inset on both sides and reports the height without it
                val scope = first as r0_2
                val measurable = second as o0_2
                val constraints = third as d4.a_2
                val inset = scope.G(j1.b_2.b)
                val constraintsValue = constraints.a
                val doubleInset = inset * 2
                val placeable = measurable.Q(d4.b_2.i(0, doubleInset, constraintsValue))
                val height = placeable.b - doubleInset
                return scope.S(placeable.a, height, emptyAlignmentLines, j1.a_2(inset, 0, placeable))
            }

            10 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    w6_2.d(
                        lv.d_2.P(android.R.string.ok, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // This shows the fixed text "Ok" rather than a string resource, so it reads
                    // the same in every locale, unlike selector 10.
                    w6_2.d("Ok", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val item = first as ItemModel
                val composer = second as Composer
                val changed = third as Int
                // Only bits 1 to 3 of changed (mask 0xe) are passed on, so bit 0 and every bit
                // above 3 are dropped. For example, 0x1f becomes 0xe.
                ArticleMapScreen.itemContent.invoke(item, composer, changed and 0xe)
                return Unit
            }

            // This branch draws nothing. Selectors 15, 16, 19, 20 and 21 have the same body;
            // selector 20 takes a g0.r_2 as its first argument instead of a b2_2.
            13 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                // This branch only checks the argument types and draws nothing.
                first as ItemModel
                second as Composer
                third as Int
                return Unit
            }

            15 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val painter = jh.b_2.v(ArticleR.drawable.ic_articles_angle_top, composer, 0)
                    val contentDescription = "go to top"
                    val modifier = g0.c_2.y(modifierCompanion, 10f)
                    val articleColors = composer.consume(ArticleColorsDefaults.localArticleColors) as ArticleColors
                    w1_2.a(painter, contentDescription, modifier, articleColors.iconTint, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val modifier = first as b2.t_2
                val composer = second as Composer
                third as Int
                composer.startReplaceGroup(-2126899193)
                // The colour is read inside this X and p(false) pair, so composer.rememberedValue() and
                // composer.i0 below run between the two calls.
                val handleColor = (composer.consume(b1.a) as a1_2).a
                val colorChanged = composer.e(handleColor)
                var drawBlock = composer.rememberedValue()
                // The draw block is rebuilt and stored with i0 only when handleColor changed or
                // the stored value is l.a. Otherwise, the value returned by composer.rememberedValue() is
                // reused.
                if (colorChanged || drawBlock === l.a) {
                    drawBlock = e1(handleColor, 4)
                    composer.updateRememberedValue(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val combined = modifier.e(f2.g_2.e(modifierCompanion, drawBlock as Function1<Any?, Nothing>))
                composer.endReplaceGroup()
                return combined
            }

            19 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                first as g0.r_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    NoticeBanner.Label(
                        lv.d_2.P(R.string.account_my_subscriptions_restore, composer),
                        null,
                        0.0f,
                        lv.d_2.D(14),
                        i2.v_2.e,
                        0L,
                        0L,
                        0,
                        null,
                        null,
                        composer,
                        27648
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    NoticeBanner.Label(
                        lv.d_2.P(R.string.account_my_subscriptions_subscribe, composer),
                        null,
                        0.0f,
                        lv.d_2.D(14),
                        ThemeColors.accent,
                        0L,
                        0L,
                        0,
                        null,
                        null,
                        composer,
                        27648
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Selectors 24, 25 and 26 render the same confirm text.
            24, 25, 26 -> {
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    w6_2.d(
                        lv.d_2.P(R.string.confirm, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                first as i0.b_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // The 5 passed to C sits beside the two non-zero values, 15 and 30. The two
                    // zero values also appear where no padding is given.
                    val modifier = g0.c_2.C(
                        e2_2.d(modifierCompanion, 1.0f),
                        0.0f,
                        15f,
                        0.0f,
                        30f,
                        5
                    )
                    val title = lv.d_2.P(AccountR.string.user_navigation_content_title, composer)
                    val fontFamily = (composer.consume(TypographyDefaults.localFonts) as AccountFontFamilies).sectionTitle
                    w6_2.d(
                        title,
                        modifier,
                        0L,
                        lv.d_2.D(13),
                        null,
                        fontFamily,
                        0L,
                        x3.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        260972
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                // Only the first and third arguments are type-checked; the second is returned
                // unchanged.
                first as u_2
                val viewInfo = second as m_2
                third as List<*>
                ComposeViewAdapter.I
                return viewInfo
            }

            else -> {
                // Every selector not matched above lands here, including negative values and
                // values above 28, so an unknown selector shows the call button text instead of
                // failing.
                first as b2_2
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Like selector 6, this reads TypographyTokens inside an X(1931536693) and
                    // p(false) pair, but it uses actionButton where selector 6 uses textButton.
                    val text = lv.d_2.P(R.string.no_connexion_call_button, composer)
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(TypographyLocal.localTypography) as TypographyTokens
                    composer.endReplaceGroup()
                    w6_2.d(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography.actionButton,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
