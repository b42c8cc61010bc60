/*
 * Draws a node's content, then a rectangle border over it; the rectangle's geometry arrives as two
 * packed Longs that are turned back into floats only at draw time.
 */
package app.dispatch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Draws the content, then a rectangle border ([topLeft], [size]: x/width in the high 32 bits) in [style]. */
class StrokeRectDrawer(private val brush: Brush, private val topLeft: Long, private val size: Long, private val style: DrawStyle) :
    (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Each half holds raw Float bits, not an integer: high bits of 10f and low bits of 4f give
        // Offset(10f, 4f).
        scope.drawRect(
            brush,
            Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt())),
            Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
            style = style,
        )
    }
}
