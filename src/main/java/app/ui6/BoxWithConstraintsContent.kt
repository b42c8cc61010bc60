/*
 * Draws the label with a font size fitted to the width of its BoxWithConstraints, capped by the
 * packed TextUnit held in color. It starts from that size, or from 100 sp when it is unspecified.
 * It measures through a ParagraphMeasureFunction that reads the size from a shared Ref.LongRef.
 * The size is scaled toward a target width until the measured width is close enough. It is then
 * cut by 10 percent per pass while the text overflows its line limit or the box height. Finally
 * the size is capped and the label is drawn with Text using the same style values that were
 * measured.
 */
package app.ui6

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import app.compose.ComposeBridge.textUnit
import app.compose.invokeComposable
import kotlin.jvm.internal.Ref

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class BoxWithConstraintsContent(
    val color: Long,
    val sheetHeight: Float,
    val label: String,
    val indicatorColor: Long,
    val textColor: Long,
    val trackColor: Long,
    val maxLines: Int,
    val onValueChange: Function1<*, *>,
    val textStyle: TextStyle
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        val zero: Int = 0
        // When the caller has not yet recorded whether the scope changed (low bits 0), the
        // composer compares it now and ORs in 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Work is done unless the flags mark the scope unchanged with nothing forcing
        // recomposition (masked value 18) while the composer is skipping; in that case the whole
        // group is skipped.
        if ((changed and 0x13) != 18 || !composer.skipping) {
            // The measure function built below holds this same Ref and reads it on every call, so
            // each write to its element changes the next measured paragraph.
            val fontSizeRef = Ref.LongRef()
            val unitTypes = TextUnitType.Sp
            val maxFontSize = color
            val maxFontSizeType = maxFontSize and 0xff00000000L
            // A packed size with no unit bits is unspecified, so fitting then starts from 100 sp.
            fontSizeRef.element = if (maxFontSizeType == 0L) 100.sp.packedValueOf() else maxFontSize
            val measure = ParagraphMeasureFunction(textStyle, indicatorColor, fontSizeRef, textColor, trackColor, label, maxLines, scope)
            var paragraph = measure.invoke(composer, zero)
            val maxWidth = scope.maxWidth.value
            // Half of sheetHeight is both the allowed width error and the margin taken off the box
            // width: for a 300 dp box and sheetHeight 20, the tolerance is 10 and the target is
            // 290 dp.
            val tolerance = sheetHeight / 2.0f
            val targetWidth = maxWidth - tolerance
            composer.startReplaceGroup(1008997238)
            val density = composer.consume(LocalDensity) as Density
            // Fitting runs when no size was given, or when the text at the given size is wider
            // than the target. Each branch opens its own group, so the two endReplaceGroup calls
            // below stay balanced on either path.
            if (maxFontSizeType == 0L || targetWidth.compareTo(density.toDpValue((paragraph as Paragraph).maxIntrinsicWidth)) < 0) {
                composer.startReplaceGroup(167183141)
                composer.startReplaceGroup(559582666)
                // Scales the font size until the text width is close enough to the target width
                while (true) {
                    val intrinsics = paragraph as Paragraph
                    if (density.toDpValue(Math.abs(density.toPxValue(targetWidth - density.toDpValue(intrinsics.maxIntrinsicWidth)))).compareTo(tolerance) <= 0) {
                        break
                    }
                    val currentSize = fontSizeRef.element
                    // The size is scaled by the ratio of target width to measured width in pixels.
                    // Text 580 dp wide at 100 sp against a 290 dp target gives 0.5, so 50 sp, and
                    // the text is then measured again.
                    val scale = density.toPxValue(targetWidth) / intrinsics.maxIntrinsicWidth
                    textUnit(currentSize)
                    fontSizeRef.element = TextUnit(textUnit(currentSize).value * scale, TextUnitType(currentSize and 0xff00000000L)).packedValueOf()
                    paragraph = measure.invoke(composer, zero)
                }
                composer.endReplaceGroup()
                // Shrinks the font size while the text overflows the available height
                while (true) {
                    val measured = paragraph as Paragraph
                    // The loop stops once the text fits in maxLines and its height fits the box;
                    // an unbounded height never limits it. Otherwise each pass multiplies the size
                    // by 0.9, for example 50 sp to 45 and then 40.5.
                    if (!measured.didExceedMaxLines) {
                        val constraints = scope.constraints
                        if ((if (constraints.hasBoundedHeight) scope.maxHeight.value else Float.POSITIVE_INFINITY).compareTo(
                                density.toDpValue(measured.height)
                            ) >= 0
                        ) {
                            break
                        }
                    }
                    val currentSize = fontSizeRef.element
                    textUnit(currentSize)
                    fontSizeRef.element = TextUnit(textUnit(currentSize).value * 0.9f, TextUnitType(currentSize and 0xff00000000L)).packedValueOf()
                    paragraph = measure.invoke(composer, zero)
                }
            } else {
                composer.startReplaceGroup(164189161)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // A given size is also an upper bound: a fitted size larger than it is replaced by it,
            // so fitting can only shrink a specified size.
            if (maxFontSizeType != 0L) {
                val currentSize = fontSizeRef.element
                textUnit(currentSize).compareTo(textUnit(maxFontSize))
                if (textUnit(currentSize).value.compareTo(textUnit(maxFontSize).value) > 0) {
                    fontSizeRef.element = maxFontSize
                }
            }
            // The values passed here are the ones used for measuring: indicatorColor as color,
            // textColor as letter spacing and trackColor as line height. The drawn text therefore
            // matches the fitted measurement.
            composer.invokeComposable { Text(label, color = Color(indicatorColor.toULong()), fontSize = textUnit(fontSizeRef.element), letterSpacing = textUnit(textColor), lineHeight = textUnit(trackColor), maxLines = maxLines, onTextLayout = onValueChange as (TextLayoutResult) -> Unit, style = textStyle) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Density conversions on raw values: px to dp and dp to px. */
private fun Density.toDpValue(px: Float): Float = px.toDp().value
private fun Density.toPxValue(dp: Float): Float = Dp(dp).toPx()

/** The packed Long of a TextUnit (its unit type and float bits), as the decompiled code keeps sizes. */
private fun TextUnit.packedValueOf(): Long =
    (if (type == TextUnitType.Sp) 0x100000000L else if (type == TextUnitType.Em) 0x200000000L else 0L) or
        (value.toRawBits().toLong() and 0xffffffffL)
