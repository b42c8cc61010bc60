/*
 * Implements a drawing callback that a Compose canvas can invoke directly. It draws one of three
 * line shapes in a single colour, chosen by an integer mode. The secondary constructor fixes the
 * mode to the arrow shape. Each call reads the current canvas size, so the shape follows the
 * drawing area.
 */
package animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.min

// Mode 0 draws a horizontal double-headed arrow with a raw pixel stroke width,
// mode 1 a vertical line along the left edge, any other mode a horizontal line along the top edge.
class CanvasAction(
    val strokeWidth: Dp,
    val mode: Int,
    val color: Color
) : (DrawScope) -> Unit {

    /**
     * The argument order differs from the primary constructor: colour comes first here, and the
     * mode is always 0.
     */
    constructor(color: Color, strokeWidth: Dp) : this(strokeWidth, 0, color)

    override fun invoke(canvas: DrawScope) {
        when (mode) {
            0 -> {
                val size = canvas.size
                val width = size.width
                val height = size.height
                // This is half the shorter side. For a 200×100 canvas, center is 50, offset is 40
                // and y is 50, so each arrowhead's barbs start 50 px in from the shaft end, 40 px
                // above and below it.
                val center = min(width, height).times(0.5f)
                val offset = center.times(0.8f)
                val y = height.times(0.5f)
                canvas.drawLine(
                    color, Offset(0.0f, y), Offset(width, y),
                    strokeWidth.value
                )
                // All four barbs end at the shaft ends (0,y) and (width,y), which forms the two
                // heads.
                canvas.drawLine(
                    color,
                    Offset(center, y.minus(offset)),
                    Offset(0.0f, y), strokeWidth.value
                )
                canvas.drawLine(
                    color,
                    Offset(center, y.plus(offset)),
                    Offset(0.0f, y), strokeWidth.value
                )
                canvas.drawLine(
                    color,
                    Offset(width.minus(center), y.minus(offset)),
                    Offset(width, y), strokeWidth.value
                )
                canvas.drawLine(
                    color,
                    Offset(width.minus(center), y.plus(offset)),
                    Offset(width, y), strokeWidth.value
                )
            }

            1 -> {
                // Insetting by half the converted stroke width keeps the line's full thickness
                // inside the left edge; otherwise half of it would fall outside the drawing area.
                val start = Offset(canvas.run { strokeWidth.toPx() }.div(2.0f), 0.0f)
                val end = Offset(
                    canvas.run { strokeWidth.toPx() }.div(2.0f),
                    canvas.size.height
                )
                val width = canvas.run { strokeWidth.toPx() }
                canvas.drawLine(color, start, end, width)
            }

            else -> {
                // The same half-width inset applies vertically here, so the line sits flush
                // against the top edge.
                val start = Offset(0.0f, canvas.run { strokeWidth.toPx() }.div(2.0f))
                val end = Offset(
                    canvas.size.width,
                    canvas.run { strokeWidth.toPx() }.div(2.0f)
                )
                val width = canvas.run { strokeWidth.toPx() }
                canvas.drawLine(color, start, end, width)
            }
        }

    }
}
