/*
 * Draws one fixed-width clickable box per SelectableItem, each centring a label whose colour shows
 * whether it is the selected position. For each item, the loop builds the modifier chain,
 * remembers a click lambda bound to that item, emits a box layout node by hand and composes the
 * label inside it. Text styles come from the typography local and colours from the theme colour
 * local. selectedIndex decides which single label gets the primary colour.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui3

import androidx.compose.runtime.Composer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.composeValue
import app.compose.invokeComposable
import app.ui5.UiHelpers
import theme.LocalAppTypography
import theme.AppTypography
import theme.ThemeColorSchemes
import theme.ThemeColors
import weather.SelectableItem

class SelectableRowContent(
    val items: ArrayList<SelectableItem>,
    val itemWidthFactor: Float,
    val onItemClick: Function1<SelectableItem, Unit>,
    val selectedIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        // Skipping needs bit 1 set and bit 0 clear; when it applies, every item's box from the
        // last composition is kept as is.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index counts items in list order, so selection is matched by position, not by
            // item identity. An index outside 0 until items.size leaves every label in the
            // secondary colour.
            var index = 0
            for (itemData in items) {
                val currentIndex = index++
                val itemWidth = 60 * itemWidthFactor
                // The width is 60 dp times itemWidthFactor, so a factor of 1.5 gives 90 dp. The 4
                // dp padding sits inside that width, zIndex 2 raises the box among its siblings,
                // and the clip uses the theme's small shape.
                val layoutModifier = Modifier.width(itemWidth.dp).padding(4.dp).zIndex(2f).clip(
                    composer.composeValue { MaterialTheme.shapes.small }
                )

                // The group holds this item's remembered click lambda and closes before the item's
                // node starts.
                composer.startReplaceGroup(458073390)
                // The non-short-circuit or makes both changed calls run every time, so each
                // records its slot; the lambda is rebuilt when either the callback or the item
                // differs.
                val changed = composer.changed(onItemClick) or composer.changed(itemData)
                var actionFunction = composer.rememberedValue()

                if (changed || actionFunction == Composer.Empty) {
                    actionFunction = { onItemClick(itemData) }
                    composer.updateRememberedValue(actionFunction)
                }

                composer.endReplaceGroup()

                // fillMaxSize comes after the fixed width, so the box keeps that width less
                // padding and fills the height the parent allows.
                val clickModifier = layoutModifier.clickable(onClick = actionFunction as () -> Unit).then(Modifier.fillMaxSize())
                val alignment = Alignment.Center
                // The label is centred and does not receive the box's minimum size.
                val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                val nextFlags = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(clickModifier)
                val composeKeys = ComposeUiNode.Constructor

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composeKeys)
                } else {
                    composer.useNode()
                }

                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val blendScope = ComposeUiNode.SetCompositeKeyHash

                // The key hash is applied to the node on insertion, or when it differs from the
                // remembered one.
                if (composer.inserting || composer.rememberedValue() != nextFlags) {
                    composer.updateRememberedValue(nextFlags); composer.apply(nextFlags, blendScope)
                }

                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // BoxScopeInstance provides the Box align modifier outside a Box call, centring
                // the label in this node.
                val textModifier = with(BoxScopeInstance) { Modifier.align(alignment) }
                val text = UiHelpers.resourceString(itemData.labelRes, composer)
                val typographyLocal = LocalAppTypography
                // The typography local is read inside its own replace group, both here and below.
                composer.startReplaceGroup(1931536693)
                val colorGroup = composer.consume(typographyLocal) as AppTypography
                composer.endReplaceGroup()

                val themeColors = composer.consume(ThemeColorSchemes.LocalThemeColors) as ThemeColors
                // The selected position uses primaryText and all others use secondaryText; the 18
                // sp size is replaced when the text is drawn.
                val textStyle = colorGroup.body.copy(
                    color = if (currentIndex == selectedIndex) themeColors.primaryText else themeColors.secondaryText,
                    fontSize = TextUnit(UiHelpers.spOf(18))
                )

                val minFontSize = UiHelpers.spOf(8)
                composer.startReplaceGroup(1931536693)
                val indicatorColor = composer.consume(typographyLocal) as AppTypography
                composer.endReplaceGroup()

                // The size the label is drawn at is the typography body size.
                val maxFontSize = indicatorColor.body.fontSize
                val stepSize = UiHelpers.spOf(0.5)

                // Compose 1.7.6 has no auto-size text: the label is set at the ceiling size.
                composer.invokeComposable { BasicText(text, textModifier, textStyle.copy(fontSize = maxFontSize), softWrap = false, maxLines = 2) }
                // Closing the node here makes each item its own box at the same level, in list
                // order.
                composer.endNode()
            }
        }
    }
}
