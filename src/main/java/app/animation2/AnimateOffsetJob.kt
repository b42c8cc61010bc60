package app.animation2

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Animates one translation axis of [owner] back inside the bounds packed in [bounds] (the largest
 * allowed offset per axis): kind 0 the x axis, any other kind the y axis.
 */
class AnimateOffsetJob(
    private val owner: ContentZoomState,
    private val bounds: Long,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val maxX = unpackFloat1(bounds)
            owner.offsetX.animateTo(owner.offsetX.value.coerceIn(-maxX, maxX))
        } else {
            val maxY = unpackFloat2(bounds)
            owner.offsetY.animateTo(owner.offsetY.value.coerceIn(-maxY, maxY))
        }
    }
}
