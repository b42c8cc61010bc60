/*
 * Drives a ContentZoomState's animations from a given coroutine scope, picking one of three paths
 * by mode. ScaleAnimationJob uses it, and it in turn launches ScaleAnimationJob and
 * AnimateOffsetJob coroutines. They share the owner's `started` flag: mode 0 sets it and the last
 * branch clears it.
 */
package app.animation2

import androidx.compose.ui.util.packFloats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the zoom animations in `scope`, depending on `mode`:
// 0 = start both offset animations and animate the scale back to 1, 1 = reset scale and offsets, else = snap the scale to 3.
class AnimationLauncher(private val owner: ContentZoomState, private val mode: Int) :
    suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        when (mode) {
            0 -> {
                if (owner.started) {
                    // The same mapped value, built from two packed Float.MAX_VALUE halves, goes to
                    // both offset jobs, which differ only by axis 0 and 1.
                    val flingSize = owner.adapter.mapOffset(packFloats(Float.MAX_VALUE, Float.MAX_VALUE))
                    scope.launch(block = AnimateOffsetJob(owner, flingSize, null, 0))
                    scope.launch(block = AnimateOffsetJob(owner, flingSize, null, 1))
                }
                // This is set after the check, so the first mode-0 call after a reset skips the
                // offset jobs.
                owner.started = true
                // The scale animates back only from below 1.
                if (owner.scale.value < 1.0f) {
                    scope.launch(block = ScaleAnimationJob(owner, 0))
                }
            }

            1 -> {
                scope.launch(block = ScaleAnimationJob(owner, 1))
                owner.offsetX.updateBounds(0f, 0f)
                scope.launch(block = ScaleAnimationJob(owner, 2))
                owner.offsetY.updateBounds(0f, 0f)
                // Only this branch returns a launched Job; the other branches return Unit.
                return scope.launch(block = ScaleAnimationJob(owner, 3))
            }

            else -> {
                scope.launch(block = ScaleAnimationJob(owner, 4))
                // Cleared so the next mode-0 call again skips the offset jobs.
                owner.started = false
            }
        }
        return Unit
    }
}
