/*
 * Builds a draw lambda whose mode depends on which constructor made it. Kind 0 draws the content
 * and then a rectangle over it with a brush and a style. Kind 1 draws an outlined circle and a
 * smaller filled circle from two state holders. The four fields mean different things in each
 * kind, so the casts in invoke hold only when kind matches the constructor that filled them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class StrokeLinesDrawer : (Any?) -> Unit {

    /**
     * In kind 0, startAngle and sweepAngle are read as a packed Offset and a packed Size, which
     * give the rectangle's top-left corner and its size.
     */
    constructor(
        color: Brush,
        startAngle: Long,
        sweepAngle: Long,
        style: DrawStyle,
    ) {
        this.kind = 0
        this.startX = startAngle
        this.endX = sweepAngle
        this.widthSource = color
        this.colorSource = style
    }

    /**
     * kind is 0 for the brush-and-style constructor and 1 for the state constructor; invoke treats
     * every kind other than 0 as kind 1.
     */
    val kind: Int
    val startX: Long
    val endX: Long
    val widthSource: Any
    val colorSource: Any

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val brush = widthSource as Brush
                val style = colorSource as DrawStyle
                val contentScope = scope as ContentDrawScope
                // The content is drawn first, so the rectangle is painted on top of it.
                contentScope.drawContent()
                contentScope.drawRect(brush, Offset(startX), Size(endX), style = style)
            }
            else -> {
                val canvasScope = scope as DrawScope
                // The radius is any Number converted to Float, and the centre is the packed Offset
                // held by colorSource. The outline is 2 dp wide, converted to pixels with this
                // scope's density. The two longs become Colors through their ULong bits unchanged.
                val size = ((widthSource as State<*>).value as Number).toFloat()
                val color = ((colorSource as State<*>).value as Offset).packedValue
                val style2 = Stroke(width = with(canvasScope) { 2.dp.toPx() })
                canvasScope.drawCircle(Color(startX.toULong()), size, Offset(color), style = style2)
                // Second circle (filled, in the second colour) is drawn 2 units smaller than the first one.
                val pathEnd = ((widthSource as State<*>).value as Number).toFloat() - 2.0f
                // Both state values are read again here, so a radius of 10 gives an outline circle
                // of radius 10 and a filled circle of radius 8.
                val color2 = ((colorSource as State<*>).value as Offset).packedValue
                canvasScope.drawCircle(Color(endX.toULong()), pathEnd, Offset(color2))
            }
        }
    }

    constructor(
        startOffset: Long,
        endOffset: Long,
        size: State<*>,
        color: State<*>,
    ) {
        // kind 1 stores two state holders (the radius and the centre). Their values are read again for each circle;
        // the two longs are the circles' colours.
        this.kind = 1
        this.startX = startOffset
        this.endX = endOffset
        this.widthSource = size
        this.colorSource = color
    }
}
