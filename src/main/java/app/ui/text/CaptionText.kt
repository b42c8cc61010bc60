/*
 * Draws a rounded caption tile sized 90 by 50 dp and clipped to the theme's corner radius. The
 * tile is either filled with the account fill-button container colour or outlined in it, with
 * centred text at its bottom. Its single box layout node is opened and closed by hand through the
 * composer. The whole call sits in a restart group whose body is skipped when every argument
 * reports unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.text

import androidx.compose.runtime.Composer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import app.compose.invokeComposable
import app.design.Shapes
import app.style.LocalShapes

object CaptionText {

    /**
     * Tile width in dp; the height is the fixed 50 dp passed beside it.
     */
    @JvmField
    val mediumSize = 90f

    @JvmStatic
    fun showCaption(
        modifier: Modifier,
        text: String,
        withCircle: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1452168849)
        // Each comparison sets one bit of a pair: 4, 32 and 256 when modifier, text or withCircle
        // changed since the last pass, and 2, 16 and 128 when not. The fourth pair compares the
        // constant false.
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(text)) 32 else 16) or
            (if (composer.changed(withCircle)) 256 else 128) or (if (composer.changed(false)) 2048 else 1024)
        // 0x493 keeps bit 0 and the lower bit of each pair. Because 1170 = 2+16+128+1024, the body
        // is skipped only when all four report unchanged, bit 0 is clear and composer.skipping is
        // true.
        if ((dirty and 0x493) != 1170 || !composer.skipping) {
            val colorsLocal = AccountColorsDefaults.localAccountColors
            // A single colour from the account colours local serves as the fill when withCircle is
            // true and as the border otherwise.
            val background = (composer.consume(colorsLocal) as AccountColors).fillButtonContainerColor
            val sized = modifier.size(mediumSize.dp, 50f.dp)
            composer.startReplaceGroup(1012164685)
            val shapesLocal = LocalShapes
            val shapes = composer.consume(shapesLocal)
            composer.endReplaceGroup()
            val clipped = sized.clip(RoundedCornerShape(shapes.cornerRadius.dp))
            val base: Modifier = Modifier
            val decoration: Modifier
            // withCircle true gives a solid fill. False gives a 2 dp border in the same colour and
            // corner radius, with the shapes local read again in its own group. The two branches
            // use different group keys, so toggling withCircle replaces their slots.
            if (withCircle) {
                composer.startReplaceGroup(-330091156)
                composer.endReplaceGroup()
                decoration = base.background(Color(background.toULong()), RectangleShape)
            } else {
                composer.startReplaceGroup(-330089661)
                composer.startReplaceGroup(1012164685)
                val borderShapes = composer.consume(shapesLocal)
                composer.endReplaceGroup()
                val borderShape = RoundedCornerShape(borderShapes.cornerRadius.dp)
                val brush = SolidColor(Color(background.toULong()))
                val border = Modifier.border(2f.dp, brush, borderShape)
                composer.endReplaceGroup()
                decoration = border
            }
            // The decoration is applied after the clip, and the 8 dp padding inside it. For
            // example, this leaves the text a content area of 74 by 34 dp.
            val padded = clipped.then(decoration).padding(8f.dp)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val hash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(padded)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is set on every pass here, without the remembered comparison
            // PageContent uses.
            Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val textModifier = with(BoxScopeInstance) { base.align(Alignment.BottomCenter) }
            val style = (composer.consume(TypographyDefaults.localFontFamilies) as AccountFontsFamiliesImpl).medium
            val fontSize = 12.sp
            val lineHeight = 16.sp
            val textColor: Long
            // Filled tiles use the fill-button text colour. Outlined tiles pass Color.Unspecified,
            // which leaves the colour to Text's own defaults.
            if (withCircle) {
                composer.startReplaceGroup(-1919439990)
                textColor = (composer.consume(colorsLocal) as AccountColors).fillButtonTextColor
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1919438634)
                composer.endReplaceGroup()
                textColor = Color.Unspecified.value.toLong()
            }
            composer.invokeComposable { Text(
                text, textModifier, Color(textColor.toULong()), fontSize, fontFamily = style, textAlign = TextAlign.Center, lineHeight = lineHeight
            ) }
            composer.endNode()
        } else {
            // Nothing is emitted on this path, and the slots from the previous pass are kept.
            composer.skipToGroupEnd()
        }
        // Lets recomposition restart this call with the same arguments
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // endRestartGroup returns null when nothing in the group can trigger a restart, and in
            // that case no restart lambda is stored. The restart builds its flags from changed or
            // 1, and that set bit 0 fails the 1170 comparison above.
            scope.updateScope { c, _ -> showCaption(modifier, text, withCircle, c, updateChangedFlags(changed or 1)) }
        }
    }
}
