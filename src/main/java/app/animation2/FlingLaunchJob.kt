package app.animation2

import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Launches, in the given scope, the scale animation to [target] and the translation animation
 * from [from] to [to], all lasting [duration] ms.
 */
class FlingLaunchJob(
    private val owner: ContentZoomState,
    private val target: Float,
    private val to: Offset,
    private val duration: Long,
    private val from: Offset,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val millis = duration.toInt()
        scope.launch { owner.scale.animateTo(target, tween(millis)) }
        scope.launch {
            owner.offsetX.snapTo(from.x)
            owner.offsetX.animateTo(to.x, tween(millis))
        }
        scope.launch {
            owner.offsetY.snapTo(from.y)
            owner.offsetY.animateTo(to.y, tween(millis))
        }
    }
}
