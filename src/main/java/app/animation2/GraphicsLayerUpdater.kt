/*
 * Serves two Compose callbacks through one function, chosen by mode. Mode 0 receives the measured
 * IntSize, stores it as `distance`, and derives `offset` from it. Other modes write the owner's
 * current scale and offset animatables into a graphics layer.
 */
package app.animation2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

// Mode 0 stores the measured size and the fitted offset; otherwise applies scale and translation to a graphics layer.
class GraphicsLayerUpdater(private val owner: ContentZoomState, private val mode: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any): Unit {
        if (mode == 0) {
            // In mode 0, p1 must be an IntSize, and in other modes a GraphicsLayerScope; otherwise
            // the cast throws.
            val packedDelta = p1 as IntSize
            val mainAxis = packedDelta.toSize()
            owner.distance = mainAxis
            // A zero-sized measurement gives a zero offset.
            if (mainAxis == Size.Zero) {
                owner.offset = Size.Zero
            } else if (Size.Zero == Size.Zero) {
                owner.offset = owner.distance
            } else {
                val mainEdge = Size.Zero.width
                val crossEdge = owner.distance.width
                val crossScroll = owner.distance.height
                owner.offset =
                    if (mainEdge / mainEdge > crossEdge / crossScroll) {
                        Size.Zero * (crossEdge / mainEdge)
                    } else {
                        Size.Zero * (crossScroll / mainEdge)
                    }
            }
        } else {
            val target = p1 as GraphicsLayerScope
            // Both axes get the same factor, so the content scales without distortion.
            target.scaleX = owner.currentScale()
            target.scaleY = owner.currentScale()
            // The animatables are read on each layer update, so the translation follows any
            // running offset animation.
            target.translationX = owner.offsetX.value
            target.translationY = owner.offsetY.value
        }
    }
}
