/*
 * Runs on each frame of a fling animation, feeding the distance the animation moved since the last
 * frame into the ScrollConsumer. It tracks the amount fed so far in the shared consumed reference.
 * Mode 0 lets the value run until its magnitude reaches target, then clamps it and cancels. Mode 1
 * clamps every frame and cancels when the consumer falls short or when clamping changed the value.
 */
package app.animation.fling

import animation.AnimationRun
import gestures.ScrollConsumer
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import runtime.StateHolder

class AnimationStepAction(
    val target: Float,
    val consumed: Ref.FloatRef,
    val decay: ScrollConsumer,
    val onScroll: (Float) -> Unit,
    val mode: Int,
) : (AnimationRun) -> Unit {

    /**
     * The animation value sits in a StateHolder, and it is read fresh on every call because it
     * changes between frames.
     */
    private fun currentValue(scope: AnimationRun): Float =
        ((scope.valueState as StateHolder).value as Number).toFloat()

    override fun invoke(scope: AnimationRun) {
        when (mode) {
            0 -> {
                if (Math.abs(currentValue(scope)) >= Math.abs(target)) {
                    // For example, with target 100, consumed 80 and current 120, the velocity is
                    // clamped to 100 and only 20 is consumed before the run is cancelled.
                    val velocity = FlingAnimations.clampVelocity(currentValue(scope), target)
                    FlingAnimations.applyDecayStep(scope, decay, onScroll, velocity - consumed.element)
                    scope.cancel()
                    consumed.element = velocity
                } else {
                    FlingAnimations.applyDecayStep(scope, decay, onScroll, currentValue(scope) - consumed.element)
                    consumed.element = currentValue(scope)
                }
            }
            else -> {
                val velocity = FlingAnimations.clampVelocity(currentValue(scope), target)
                val remaining = velocity - consumed.element
                val consumedDelta = try {
                    decay.consume(remaining)
                } catch (e: CancellationException) {
                    scope.cancel()
                    0.0f
                }
                onScroll(consumedDelta)
                // A shortfall above 0.5 means the consumer hit a limit. A clamped velocity that
                // differs from the current value means the animation overshot target. Either way,
                // further frames would be wasted.
                if (Math.abs(remaining - consumedDelta) > 0.5f || velocity != currentValue(scope)) {
                    scope.cancel()
                }
                // This adds what was actually consumed, not the requested remainder, so the next
                // frame retries any unconsumed part.
                consumed.element = consumed.element + consumedDelta
            }
        }
    }
}
