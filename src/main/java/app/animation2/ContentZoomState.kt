package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlinx.coroutines.Job

/**
 * Zoom state of one piece of content: its scale and translation animations, the measured
 * container size ([distance]) and the fitted content size ([offset]).
 */
class ContentZoomState {
    val scale = Animatable(1.0f)
    val offsetX = Animatable(0.0f)
    val offsetY = Animatable(0.0f)
    var started = false
    var job: Job? = null
    var distance: Size = Size.Zero
    var offset: Size = Size.Zero

    /** Clamps packed offsets into the translation the current scale allows. */
    val adapter = OffsetBounds()

    fun currentScale(): Float = scale.value

    inner class OffsetBounds {
        /**
         * Returns the packed offset clamped, per axis, to half of the amount the scaled content
         * overhangs the container (0 when it does not overhang).
         */
        fun mapOffset(packed: Long): Long {
            val maxX = ((offset.width * currentScale() - distance.width) / 2f).coerceAtLeast(0f)
            val maxY = ((offset.height * currentScale() - distance.height) / 2f).coerceAtLeast(0f)
            return packFloats(
                unpackFloat1(packed).coerceIn(-maxX, maxX),
                unpackFloat2(packed).coerceIn(-maxY, maxY)
            )
        }
    }
}
