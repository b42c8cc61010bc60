package app.ui3

import androidx.compose.runtime.Composer

import app.channel.codec.TextStyle
import app.coroutine.Alignments
import app.coroutine.ModifierCompanion
import app.coroutine.ModifierHelper
import app.coroutine3.ComposerEmpty
import app.coroutine3.ComposerKt
import app.dispatch.ActionFunction
import app.dispatch.ClickHelper
import app.dispatch.CompositeKeyHelper
import app.draw.ClipHelper
import app.font.Colors
import app.foundation.AutoSizeSteps
import app.foundation.BasicTexts
import app.layout.BoxLayouts
import app.layout.BoxScopeImpl
import app.layout.ModifierBuilder
import app.layout.PaddingModifiers
import app.node.ComposeKeys
import app.theme.TypographyLocal
import app.theme.TypographyTokens
import app.tokens.ShapeKeys
import app.ui.theme.BlendUtils
import app.ui4.ShapeResolver
import app.ui5.UiHelpers
import weather.SelectableItem

/**
 * One clickable, centred box per item, in list order; the entry at selectedIndex gets the
 * emphasized colour.
 */
class SelectableRowContent(
    val items: ArrayList<SelectableItem>,
    val itemWidthFactor: Float,
    val onItemClick: Function1<SelectableItem, Unit>,
    val selectedIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        // Skips the whole row when bits 3 read as 2 and the composer is skipping, so unchanged
        // inputs reuse the previous output.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var index = 0
            for (itemData in items) {
                val currentIndex = index++
                val itemWidth = 60 * itemWidthFactor
                // Width scales from 60, e.g. itemWidthFactor 1.5 gives 90, before padding 4 and
                // clipping to the item shape.
                val layoutModifier = ClipHelper.clip(
                    ModifierHelper.zIndex(PaddingModifiers.padding(ModifierBuilder.width(ModifierCompanion, itemWidth), 4), 2f),
                    ShapeResolver.fromKey(ShapeKeys.itemShape, composer)
                )

                composer.startReplaceGroup(458073390)
                // The click action is rebuilt only when the callback or this item changed, so the
                // clickable otherwise keeps the same instance.
                val changed = composer.changed(onItemClick) or composer.changed(itemData)
                var actionFunction = composer.rememberedValue()

                // EMPTY means nothing was remembered yet in this slot, so the first pass always
                // creates the action.
                if (changed || actionFunction == ComposerEmpty.EMPTY) {
                    actionFunction = ActionFunction(4, onItemClick, itemData)
                    composer.updateRememberedValue(actionFunction)
                }

                composer.end(false)

                val clickModifier = ClickHelper.clickable(layoutModifier, actionFunction as Function0<*>).then(ModifierBuilder.fillMaxSize)
                val alignment = Alignments.center
                val measurePolicy = BoxLayouts.boxMeasurePolicy(alignment, false)
                val nextFlags = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentCompositionLocalMap()
                val modifier = ModifierHelper.materializeModifier(clickModifier, composer)
                val composeKeys = ComposeKeys.nodeFactory

                // A new node is created only while inserting; on later passes the existing node is
                // reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composeKeys)
                } else {
                    composer.useNode()
                }

                ComposerKt.setNodeValue(measurePolicy, ComposeKeys.setMeasurePolicy, composer)
                ComposerKt.setNodeValue(localMap, ComposeKeys.setCompositionLocals, composer)
                val blendScope = ComposeKeys.setCompositeKeyHash

                // The key hash is written on insertion or when it differs from the remembered one,
                // avoiding redundant writes.
                if (composer.inserting || composer.rememberedValue() != nextFlags) {
                    CompositeKeyHelper.update(nextFlags, composer, nextFlags, blendScope)
                }

                ComposerKt.setNodeValue(modifier, ComposeKeys.setModifier, composer)
                val textModifier = BoxScopeImpl.align(ModifierCompanion, alignment)
                val text = UiHelpers.resourceString(itemData.labelRes, composer)
                val typographyLocal = TypographyLocal.local
                composer.startReplaceGroup(1931536693)
                val colorGroup = composer.consume(typographyLocal) as TypographyTokens
                composer.end(false)

                // Colour is chosen per item, comparing the loop position with selectedIndex; the
                // size starts at 18sp.
                val textStyle = TextStyle.copy(
                    colorGroup.labelStyle,
                    BlendUtils.contentColor,
                    0L,
                    if (currentIndex == selectedIndex) Colors.emphasized else Colors.regular,
                    null,
                    0L, null,
                    UiHelpers.spOf(18),
                    null, null, 16613370
                )

                val minFontSize = UiHelpers.spOf(8)
                composer.startReplaceGroup(1931536693)
                val indicatorColor = composer.consume(typographyLocal) as TypographyTokens
                composer.end(false)

                // The auto-size ceiling is the label style's own font size, so the text can shrink
                // to 8sp in 0.5sp steps but never grow past it.
                val maxFontSize = indicatorColor.labelStyle.spanStyle.fontSize
                val stepSize = UiHelpers.spOf(0.5)

                BasicTexts.basicText(text, textModifier, textStyle, null, 0, false, 2, 0, null, AutoSizeSteps(minFontSize, maxFontSize, stepSize), composer, 1572864, 440)
                composer.end(true)
            }
        }
    }
}
