/*
 * Dispatches one Function3 object to one of many small bodies chosen by selector. Most bodies are
 * composable content called with a scope, the Composer and a changed-bits int. Selectors 8 and 9
 * are layout measure blocks, 18 builds a Modifier, and 28 passes its second argument through. Each
 * composable body first tests the changed bits and composer.skipping, and calls
 * composer.skipToGroupEnd() when both allow a skip. Text and colours come from resources and
 * composition locals, and some locals are read between startReplaceGroup and endReplaceGroup.
 * State outside an instance is the top-level pinDropIcon cache filled by selector 0, and selector
 * 18 keeps its draw block in the composer's remembered slot.
 */
package app.content

import androidx.compose.runtime.Composer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import app.compose.invokeComposable
import app.article.ui.ArticleMapScreen
import app.editorial.ItemModel
import app.profile.ComposablesKt
import app.article.ArticleColors
import app.article.ArticleColorsDefaults
import app.subscription.NoticeBanner
import app.ui.ColorsLocal
import theme.LocalAppTypography
import theme.AppTypography
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import app.ui.localization.AlertsColorScheme
import app.ui.localization.ThemeColors
import app.ui.contextmenu.ContextMenuColors
import app.ui.contextmenu.ContextMenuDimens
import com.zenvitix.marine.androidapp.R
import com.eldetra.component.account.R as AccountR
import com.eldetra.component.alerts.R as AlertsR
import com.eldetra.component.article.R as ArticleR

/** The PinDrop icon of selector 0, built on first use. */
private var pinDropIcon: ImageVector? = null

/** Runs a composable expression on an explicit Composer and returns its value. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.composed(block: @androidx.compose.runtime.Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(this, 0)

/** Composable and layout lambda bodies, picked by [selector]. */
class ScreenContentLambda(@JvmField val selector: Int) : Function3<Any?, Any?, Any?, Any?> {

    // Each branch casts the three untyped arguments to what its body needs, so a call with the
    // wrong argument types throws ClassCastException. Composable branches return Unit, 8 and 9
    // return a MeasureResult, 18 returns a Modifier and 28 returns its second argument.
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Shared by the layout calls of selectors 8 and 9, which report no alignment lines.
        val emptyAlignmentLines = emptyMap<androidx.compose.ui.layout.AlignmentLine, Int>()
        // Starting point for the modifier chains built in several branches.
        val modifierCompanion = Modifier
        // Any selector outside 0 to 28, including negative values, falls to the else branch.
        when (selector) {
            0 -> {
                // The scope is cast only as a type check and is not used afterwards.
                first as LazyItemScope
                val composer = second as Composer
                val changed = third as Int
                // The second flag is true unless bit 4 (0x10) is set and bit 0 is clear. For
                // example, changed 16 gives false, while 17 and 0 give true. When the call returns
                // false, only composer.skipToGroupEnd() runs.
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val title = composer.composed { stringResource(AccountR.string.user_profile_coordinate_title) }
                    // The PinDrop icon is built on first use and cached
                    var icon = pinDropIcon
                    if (icon == null) {
                        // Viewport and size are both 24, so one path unit equals one dp.
                        val builder = ImageVector.Builder("PinDrop", 24f.dp, 24f.dp, 24.0f, 24.0f)
                        val outlineFill = SolidColor(Color(4278190080L))
                        val outline = PathBuilder()
                        outline.moveTo(12.0f, 4.0f)
                        outline.curveToRelative(1.93f, 0.0f, 5.0f, 1.4f, 5.0f, 5.15f)
                        outline.curveToRelative(0.0f, 2.16f, -1.72f, 4.67f, -5.0f, 7.32f)
                        outline.curveToRelative(-3.28f, -2.65f, -5.0f, -5.17f, -5.0f, -7.32f)
                        outline.curveTo(7.0f, 5.4f, 10.07f, 4.0f, 12.0f, 4.0f)
                        // With the current point back at (12, 4) after the curveTo above, this
                        // relative move makes the second subpath start at (12, 2).
                        val moveUp = PathNode.RelativeMoveTo(0.0f, -2.0f)
                        // The move node is appended straight to the builder's node list, and the
                        // curves that follow continue from the moved point.
                        val outlineNodes = outline.nodes as MutableList<PathNode>
                        outlineNodes.add(moveUp)
                        // This inner contour runs from (12, 2) around to (12, 2) again and is
                        // closed, giving the pin outline its thickness.
                        outline.curveTo(8.73f, 2.0f, 5.0f, 4.46f, 5.0f, 9.15f)
                        outline.curveToRelative(0.0f, 3.12f, 2.33f, 6.41f, 7.0f, 9.85f)
                        outline.curveToRelative(4.67f, -3.44f, 7.0f, -6.73f, 7.0f, -9.85f)
                        outline.curveTo(19.0f, 4.46f, 15.27f, 2.0f, 12.0f, 2.0f)
                        outline.close()
                        // First of two paths added to the icon, both with the same solid fill.
                        builder.addPath(outlineNodes, fill = outlineFill, strokeLineMiter = 4.0f)
                        val pinFill = SolidColor(Color(4278190080L))
                        val pin = PathBuilder()
                        // Starts a circle of radius 2 centred at (12, 9). The curve ends at (10,
                        // 9), the reflective curve at (12, 11), and the arc's relative (0, -4)
                        // returns to (12, 7).
                        pin.moveTo(12.0f, 7.0f)
                        pin.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pin.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        val arc = PathNode.RelativeArcTo(2.0f, 2.0f, 0.0f, true, false, 0.0f, -4.0f)
                        val pinNodes = pin.nodes as MutableList<PathNode>
                        pinNodes.add(arc)
                        pin.close()
                        // A 14 by 2 bar from (5, 20) to (19, 22) under the pin, drawn clockwise
                        // and closed.
                        pin.moveTo(5.0f, 20.0f)
                        pin.horizontalLineToRelative(14.0f)
                        pin.verticalLineToRelative(2.0f)
                        pin.horizontalLineTo(5.0f)
                        pin.verticalLineToRelative(-2.0f)
                        pin.close()
                        builder.addPath(pinNodes, fill = pinFill, strokeLineMiter = 4.0f)
                        // The icon is stored in the top-level cache, so later compositions and
                        // other instances with selector 0 reuse this same ImageVector.
                        icon = builder.build()
                        pinDropIcon = icon
                    }
                    // Passes null as the first argument and 0 as the changed bits, so IconHeader
                    // treats none of its parameters as known unchanged.
                    ComposablesKt.IconHeader(null, title, icon, composer, 0)
                } else {
                    // Skipping keeps the content emitted by the previous composition of this
                    // group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Unlike most branches, the scope here is a ContextMenuColors value that the body
                // reads.
                val scope = first as ContextMenuColors
                val composer = second as Composer
                var changed = third as Int
                // This runs when bits 1 and 2 (mask 6) are both clear. It sets 4 if
                // composer.changed(scope) is true and 2 otherwise, so the 0x13 test below always sees
                // one of them. For example, changed 16 with f false becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Skips only when mask 0x13 gives exactly 18. For example, changed 16 with an
                // unchanged scope becomes 18 and may skip, while a changed scope gives 20, whose
                // 0x13 bits are 16, so the divider is drawn again.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    // Draws a full-width divider of height ContextMenuDimens.borderWidth with
                    // vertical padding around it, filled with scope.iconColor converted to ULong
                    // as the colour's packed value.
                    composer.invokeComposable { Box(
                        modifierCompanion.padding(vertical = ContextMenuDimens.verticalPadding.dp).fillMaxWidth(1.0f)
                            .height(ContextMenuDimens.borderWidth.dp)
                            .background(Color(scope.iconColor.toULong()), RectangleShape)
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = composer.composed { stringResource(AlertsR.string.alerts_config_save) }
                    // Bracketing the local read in a replace group with a fixed key keeps the slot
                    // layout the same on every pass.
                    composer.startReplaceGroup(-1816442436)
                    // Throws ClassCastException if ColorsLocal.localColors does not provide an
                    // AlertsColorScheme.
                    val colors = composer.consume(ColorsLocal.localColors) as AlertsColorScheme
                    composer.endReplaceGroup()
                    // The save label is drawn in the scheme's button content colour.
                    composer.invokeComposable { Text(text, color = colors.buttonContent()) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Row content is an icon followed by a label, both tinted with the danger
                    // content colour.
                    val deleteIcon = Icons.Filled.Delete
                    composer.startReplaceGroup(-1816442436)
                    // The same local is read twice below, each read in its own replace group with
                    // the same key.
                    val colorsLocal = ColorsLocal.localColors
                    val iconColors = composer.consume(colorsLocal) as AlertsColorScheme
                    composer.endReplaceGroup()
                    // A null content description marks the icon as decorative, leaving the label
                    // beside it to carry the meaning.
                    composer.invokeComposable { Icon(deleteIcon, null, tint = iconColors.danger().content()) }
                    val text = composer.composed { stringResource(AlertsR.string.alerts_delete) }
                    composer.startReplaceGroup(-1816442436)
                    val textColors = composer.consume(colorsLocal) as AlertsColorScheme
                    composer.endReplaceGroup()
                    val contentColor = textColors.danger().content()
                    // The 8 dp start padding spaces the label from the icon before it in the row.
                    composer.invokeComposable { Text(
                        text, Modifier.padding(
                            start = 8f.dp
                        ), contentColor
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val rowScope = first as RowScope
                val composer = second as Composer
                var changed = third as Int
                // Same flag completion as selector 1, here based on whether the RowScope changed.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    val companion = Modifier
                    // alignByBaseline is a RowScope member, so the modifier is built with the row
                    // scope as receiver. The text and the logo below then share a baseline.
                    val textModifier = with(rowScope) { companion.padding(end = 5f.dp).alignByBaseline() }
                    val text = composer.composed { stringResource(R.string.news_with) }
                    val fontSize = 12.sp
                    // Positional arguments give the text, its modifier, white colour and a 12 sp
                    // font size.
                    composer.invokeComposable { Text(
                        text,
                        textModifier,
                        Color.White,
                        fontSize
                    ) }
                    val logoModifier = with(rowScope) { companion.height(24f.dp).alignByBaseline() }
                    // An empty content description is passed for the logo image.
                    composer.invokeComposable { Image(
                        painterResource(R.drawable.ic_news_figaro_text), "",
                        logoModifier
                    ) }
                    // A 16 dp spacer ends the row after the logo.
                    composer.invokeComposable { Spacer(
                        companion.width(
                            16f.dp
                        )
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = composer.composed { stringResource(AlertsR.string.alerts_permission_allow) }
                    composer.startReplaceGroup(-1816442436)
                    // Throws ClassCastException if the provided colours are not an
                    // AlertsColorScheme.
                    val colors = composer.consume(ColorsLocal.localColors) as AlertsColorScheme
                    composer.endReplaceGroup()
                    // Same layout as selector 2, with the permission allow string.
                    composer.invokeComposable { Text(text, color = colors.buttonContent()) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = composer.composed { stringResource(R.string.search_filter) }
                    composer.startReplaceGroup(1931536693)
                    // This cast throws ClassCastException if the provided typography is not a
                    // AppTypography.
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    // Uses the button style of the app typography with a white colour.
                    val textStyle = typography.button
                    composer.invokeComposable { Text(
                        text, color = Color.White,
                        style = textStyle
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // A 15 sp label whose colour comes from a colour resource rather than a
                    // composition local.
                    val text = composer.composed { stringResource(R.string.share) }
                    val fontSize = 15.sp
                    val color = composer.composed { colorResource(R.color.blanc_1) }
                    composer.invokeComposable { Text(
                        text, color = color, fontSize = fontSize
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Measures wider by the inset on both sides and reports the width without it
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // The dp inset is converted to whole pixels with the scope's density.
                val inset = with(scope) { ContentInsets.horizontal.roundToPx() }
                val constraintsValue = constraints
                val doubleInset = inset * 2
                // offset adds doubleInset to both the minimum and maximum width. For example, an 8
                // dp inset at density 2 gives 16 px, doubleInset 32, so a 300 px maximum becomes
                // 332.
                val placeable = measurable.measure(constraintsValue.offset(doubleInset, 0))
                val height = placeable.height
                // A child measured 332 px wide reports 300 and is placed at x -16, so it reaches
                // 16 px past each side of the reported box.
                return scope.layout(placeable.width - doubleInset, height, emptyAlignmentLines) { placeable.place(-inset, 0) }
            }

            9 -> {
                // Measures taller by the inset on both sides and reports the height without it
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // Same scheme as selector 8, turned to the vertical axis.
                val inset = with(scope) { ContentInsets.vertical.roundToPx() }
                val constraintsValue = constraints
                val doubleInset = inset * 2
                // Only the height constraints grow, by twice the inset, and the width constraints
                // pass through unchanged.
                val placeable = measurable.measure(constraintsValue.offset(0, doubleInset))
                val height = placeable.height - doubleInset
                // Placing at y -inset centres the taller child on the reported height, so it
                // overflows by the inset above and below.
                return scope.layout(placeable.width, height, emptyAlignmentLines) { placeable.place(0, -inset) }
            }

            10 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    composer.invokeComposable { Text(
                        composer.composed { stringResource(android.R.string.ok) }
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    composer.invokeComposable { Text("Ok") }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val item = first as ItemModel
                val composer = second as Composer
                val changed = third as Int
                // Forwards the item and composer to ArticleMapScreen.itemContent, keeping only
                // bits 1 to 3 of changed. For example, changed 0x13 is passed on as 0x2.
                ArticleMapScreen.itemContent.invoke(item, composer, changed and 0xe)
                return Unit
            }

            13 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // The not() inverts the usual test, so skipToGroupEnd() runs only when bit 4 is
                // set, bit 0 is clear and the composer is skipping. Otherwise the body emits
                // nothing.
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                // Casts the three arguments only to check their types and then does nothing.
                first as ItemModel
                second as Composer
                third as Int
                return Unit
            }

            15 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // Empty content, handled the same way as selector 13.
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // Empty content, handled the same way as selector 13.
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val painter = composer.composed { painterResource(ArticleR.drawable.ic_articles_angle_top) }
                    val contentDescription = "go to top"
                    val modifier = modifierCompanion.padding(10f.dp)
                    val articleColors = composer.consume(ArticleColorsDefaults.LocalArticleColors) as ArticleColors
                    composer.invokeComposable { Icon(painter, contentDescription, modifier, Color(articleColors.articleBackToTopColor.toULong())) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                // Here the first argument is the modifier being extended, and the changed bits are
                // cast but not used.
                val modifier = first as Modifier
                val composer = second as Composer
                third as Int
                // The remembered draw block lives inside this replace group, so the group's key
                // must stay fixed for the stored value to be found again.
                composer.startReplaceGroup(-2126899193)
                // The colour is read inside this X and p(false) pair, so composer.rememberedValue() and
                // composer.i0 below run between the two calls.
                val handleColor = composer.consume(LocalTextSelectionColors).handleColor
                // Compares the colour with the one recorded at this slot in the previous
                // composition.
                val colorChanged = composer.changed(handleColor)
                var drawBlock = composer.rememberedValue()
                // The draw block is rebuilt and stored with i0 only when handleColor changed or
                // the stored value is l.a. Otherwise, the value returned by composer.rememberedValue() is
                // reused.
                if (colorChanged || drawBlock === Composer.Empty) {
                    // Wraps the current handle colour, so a colour change yields a new draw block
                    // and drawWithCache rebuilds its cache.
                    drawBlock = SelectionHandleDraw(handleColor)
                    composer.updateRememberedValue(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val combined = modifier.then(modifierCompanion.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult))
                composer.endReplaceGroup()
                // Returns the extended Modifier instead of Unit.
                return combined
            }

            19 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // Empty content, handled the same way as selector 13.
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                // Same empty body as selector 13, but it expects a ColumnScope instead of a
                // RowScope.
                first as androidx.compose.foundation.layout.ColumnScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // Empty content, handled the same way as selector 13.
                if ((((changed and 0x11) != 16) || !composer.skipping).not()) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Draws the restore label at 14 sp in white, and most other Label arguments
                    // are given as null or zero values.
                    NoticeBanner.Label(
                        composer.composed { stringResource(R.string.account_my_subscriptions_restore) },
                        null,
                        0.0f,
                        14.sp,
                        Color.White,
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
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Same call as selector 22 with the subscribe string, coloured with
                    // ThemeColors.accentColor converted to ULong as the colour's packed value.
                    NoticeBanner.Label(
                        composer.composed { stringResource(R.string.account_my_subscriptions_subscribe) },
                        null,
                        0.0f,
                        14.sp,
                        Color(ThemeColors.accentColor.toULong()),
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

            24, 25, 26 -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Selectors 24, 25 and 26 share this body and show the same confirm label.
                    composer.invokeComposable { Text(
                        composer.composed { stringResource(R.string.confirm) }
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                first as LazyItemScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Full width with 15 dp above and 30 dp below the centred title.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).padding(
                        top = 15f.dp,
                        bottom = 30f.dp
                    )
                    val title = composer.composed { stringResource(AccountR.string.user_navigation_content_title) }
                    // Throws ClassCastException if the provided font families are not an
                    // AccountFontsFamiliesImpl, and uses its bold family.
                    val fontFamily = (composer.consume(TypographyDefaults.localFontFamilies) as AccountFontsFamiliesImpl).bold
                    composer.invokeComposable { Text(
                        title,
                        modifier,
                        fontSize = 13.sp,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Center
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                // Throws if first is null, and throws if third is not a List of any element type.
                first as Any
                val viewInfo = second as Any?
                third as List<*>
                // The second argument is returned unchanged, and null stays null.
                return viewInfo
            }

            else -> {
                first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Like selector 6, this reads AppTypography inside an X(1931536693) and
                    // p(false) pair, but it uses actionButton where selector 6 uses textButton.
                    val text = composer.composed { stringResource(R.string.no_connexion_call_button) }
                    // The replace group key matches selector 6's, since both read the same local
                    // the same way.
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    // Only the text and the typography's button style are given, so the colour
                    // comes from Text's own default.
                    composer.invokeComposable { Text(
                        text,
                        style = typography.button
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/**
 * The insets that selectors 8 (horizontal) and 9 (vertical) let their content overflow by on both sides.
 */
private object ContentInsets {
    /**
     * Converted to pixels per density by selector 8, which measures its child wider by twice this
     * value.
     */
    val horizontal: Dp = 8.dp
    /**
     * Used by selector 9 in the same way for height.
     */
    val vertical: Dp = 8.dp
}

/**
 * Selector 18's drawing of a text selection handle in [handleColor]: a filled circle under the handle's top corner,
 * with the corner itself square, over the modifier's content.
 */
private class SelectionHandleDraw(private val handleColor: Color) : (CacheDrawScope) -> DrawResult {
    /**
     * Runs whenever drawWithCache builds or rebuilds its cache, which includes a change of draw
     * size.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult = scope.run {
        // Half the width is used as the radius. For example, a 44 px wide handle gives radius 22,
        // a circle centred at (22, 22) and a 22 by 22 square from the origin.
        val radius = size.width / 2f
        // The content is drawn first, so the circle and square are painted over it.
        onDrawWithContent {
            drawContent()
            drawCircle(handleColor, radius, Offset(radius, radius))
            // The square fills the top-left quarter of the circle's box, turning that rounded edge
            // into a sharp corner.
            drawRect(handleColor, Offset.Zero, androidx.compose.ui.geometry.Size(radius, radius))
        }
    }
}
