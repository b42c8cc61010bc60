package app.animation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Single scale/offset step of the zoom state, selected by `mode`.
// 0-4 animate or snap the scale and offsets, 5 toggles between reset and zoom-in, else runs the start animations.
class ScaleAnimationJob(private val owner: ContentZoomState, private val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> owner.scale.animateTo(1.0f)
            1 -> owner.scale.snapTo(1.0f)
            2 -> owner.offsetX.snapTo(0.0f)
            3 -> owner.offsetY.snapTo(0.0f)
            4 -> owner.scale.snapTo(3.0f)
            // Above scale 1 the toggle resets the scale and offsets. At exactly 1 or below, it
            // snaps the scale to 3.
            5 -> if (owner.currentScale() > 1.0f) {
                coroutineScope(AnimationLauncher(owner, 1))
            } else {
                coroutineScope(AnimationLauncher(owner, 2))
            }

            else -> coroutineScope(AnimationLauncher(owner, 0))
        }
    }
}
