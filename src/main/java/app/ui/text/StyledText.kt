/*
 * Draws a rounded tile in two sizes, with an optional image above bottom-centred text. The tile is
 * built from hand-composed layout nodes: an outer box holds a full-size decoration box and a
 * centring column, and the column holds the image and an inner box for the text. The tile's width
 * comes from smallSize or largeSize; its height comes from the same value when an image is given
 * and is 50 dp otherwise. The fill or border colour comes from the account colours, and the call
 * runs in a restart group whose body is skipped when all arguments report unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.text

import androidx.compose.runtime.Composer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import app.compose.composableValue
import app.compose.invokeComposable
import app.design.Shapes
import app.style.LocalShapes

object StyledText {

    /**
     * Tile width in dp when isLarge is false; it is also the tile's height when an image is given.
     */
    @JvmField
    val smallSize = 125f

    /**
     * Tile width, and its height when an image is given, when isLarge is true.
     */
    @JvmField
    val largeSize = 210f

    @JvmStatic
    fun showText(
        modifier: Modifier,
        text: String,
        circleSymbol: Painter?,
        isLarge: Boolean,
        withCircle: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1217087298)
        // Bits 4/2 and 32/16 record whether modifier and text changed since the last pass,
        // alongside whatever bits the caller passed in changed.
        val dirtyBase = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(text)) 32 else 16)
        // The symbol is only compared when the caller did not report its state
        val dirtyWithSymbol = if ((changed and 0x180) == 0) {
            // Bit 0x200 picks the comparison: when it is clear the symbol is compared by equality
            // through changed(); when it is set, by identity through changedInstance().
            dirtyBase or (if (if ((changed and 0x200) == 0) composer.changed(circleSymbol) else composer.changedInstance(circleSymbol)) 256 else 128)
        } else {
            dirtyBase
        }
        // isLarge adds 2048 or 1024 and withCircle adds 16384 or 8192, filling the last two pairs
        // of the skip check.
        val dirty = dirtyWithSymbol or (if (composer.changed(isLarge)) 2048 else 1024) or
            (if (composer.changed(withCircle)) 16384 else 8192)
        // 0x2493 keeps bit 0 and the lower bit of all five pairs. 9362 = 2+16+128+1024+8192 means
        // every argument is unchanged, so composer.skipToGroupEnd() can skip the body.
        if ((dirty and 0x2493) != 9362 || !composer.skipping) {
            val formattedSize: Float
            if (isLarge) {
                formattedSize = largeSize
            } else {
                formattedSize = smallSize
            }
            // For example, isLarge true with an image gives a 210 by 210 dp tile, and isLarge
            // false without one gives a 125 by 50 dp tile.
            val circleSize = if (circleSymbol != null) formattedSize else 50f
            val colorsLocal = AccountColorsDefaults.localAccountColors
            val background = (composer.consume(colorsLocal) as AccountColors).fillButtonContainerColor
            val sized = modifier.size(formattedSize.dp, circleSize.dp)
            composer.startReplaceGroup(1012164685)
            val shapesLocal = LocalShapes
            val shapes = composer.consume(shapesLocal)
            composer.endReplaceGroup()
            // Clipping the outer box rounds everything drawn inside it, including the decoration
            // box and the image.
            val clipped = sized.clip(RoundedCornerShape(shapes.cornerRadius.dp))
            val center = Alignment.Center
            val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
            val hash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(clipped)
            val factory = ComposeUiNode.Constructor
            // Opens the outer box, which stays open until the last of the three endNode calls at
            // the end.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(locals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(hash, setHash)
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val fillSize = Modifier.fillMaxSize()
            val base: Modifier = Modifier
            val decoration: Modifier
            // withCircle picks a solid fill or a 2 dp border in the same colour. Each branch has
            // its own group key, so toggling withCircle replaces the slots.
            if (withCircle) {
                composer.startReplaceGroup(-949287849)
                composer.endReplaceGroup()
                decoration = base.background(Color(background.toULong()), RectangleShape)
            } else {
                composer.startReplaceGroup(-949286338)
                composer.startReplaceGroup(1012164685)
                val borderShapes = composer.consume(shapesLocal)
                composer.endReplaceGroup()
                val borderShape = RoundedCornerShape(borderShapes.cornerRadius.dp)
                val brush = SolidColor(Color(background.toULong()))
                decoration = Modifier.border(2f.dp, brush, borderShape)
                composer.endReplaceGroup()
            }
            // This is the outer box's first child and fills it, so the column composed next paints
            // over the fill or border.
            composer.invokeComposable { Box(fillSize.then(decoration)) }
            // Stacks the column's children vertically, centred on both axes.
            val columnPolicy = composer.composableValue { columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally) }
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            Updater<ComposeUiNode>(composer).set(columnHash, setHash)
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // Without an image the column holds only the text box. Group keys 892715682 and
            // 892715683 keep the two slot layouts apart.
            if (circleSymbol == null) {
                composer.startReplaceGroup(892715682)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(892715683)
                // The image is 134 dp tall on a large tile and 80 dp on a small one, cropped to
                // fit, with an empty content description. On a large tile this leaves at most 210
                // − 134 = 76 dp of height for the text box.
                composer.invokeComposable { Image(circleSymbol, "", base.height((if (isLarge) 134f else 80f).dp), contentScale = ContentScale.Crop) }
                composer.endReplaceGroup()
            }
            val textBoxPolicy = maybeCachedBoxMeasurePolicy(center, false)
            val textBoxHash = composer.compoundKeyHash
            val textBoxLocals = composer.currentCompositionLocalMap
            val textBoxModifier = composer.materialize(fillSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textBoxPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(textBoxLocals, setLocals)
            Updater<ComposeUiNode>(composer).set(textBoxHash, setHash)
            Updater<ComposeUiNode>(composer).set(textBoxModifier, setModifier)
            // Text sits at the bottom center of the box
            val bottomCenter = Alignment.BottomCenter
            val textModifier = with(BoxScopeInstance) { base.align(bottomCenter) }
            val style = (composer.consume(TypographyDefaults.localFontFamilies) as AccountFontsFamiliesImpl).medium
            val fontSize = 12.sp
            val lineHeight = 16.sp
            val textColor: Long
            // Same colour rule as the caption tile: the fill-button text colour when filled, and
            // Color.Unspecified otherwise.
            if (withCircle) {
                composer.startReplaceGroup(209151615)
                textColor = (composer.consume(colorsLocal) as AccountColors).fillButtonTextColor
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(209152971)
                composer.endReplaceGroup()
                textColor = Color.Unspecified.value.toLong()
            }
            composer.invokeComposable { Text(
                text, textModifier, Color(textColor.toULong()), fontSize, fontFamily = style, textAlign = TextAlign.Center, lineHeight = lineHeight
            ) }
            // Closes, in order, the text box, the column and the outer box. The count must match
            // the three startReusableNode calls above.
            composer.endNode(); composer.endNode(); composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Lets recomposition restart this call with the same arguments
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes the same five arguments with changed or 1. That set bit 0 lies in
            // the 0x2493 mask, so it fails the 9362 comparison.
            scope.updateScope { c, _ -> showText(modifier, text, circleSymbol, isLarge, withCircle, c, updateChangedFlags(changed or 1)) }
        }
    }
}
