/*
 * Turns a fling velocity into an animated scroll. fling delegates to flingDelta with an empty
 * callback. flingDelta runs ScrollAnimationBlock inside ScrollDefaults.context through
 * animateWithContext and reports the final velocity only when distance was left unconsumed.
 * decayFling chooses the animation for one fling: it uses pure decay when the decay target alone
 * covers the distance, and otherwise an animation built from behavior.state. equals and hashCode
 * cover the same three fields, so equal instances hash equally.
 */
package app.animation.fling

import animation.AnimatedValue
import animation.Animations
import animation.FloatDecaySpec
import animation.TransitionSpec
import foundation.DeltaCallback
import gestures.EmptyDeltaCallback
import gestures.FlingScope
import gestures.ScrollAnimationBlock
import gestures.ScrollBehavior
import gestures.ScrollConsumer
import gestures.ScrollContext
import gestures.ScrollDefaults
import kotlinx.coroutines.withContext

class DecayScrollBehavior(
    val scrollAnimation: ScrollAnimation,
    val spec: FloatDecaySpec,
    val state: TransitionSpec,
) : ScrollBehavior {

    val defaultAnimationSpec: ScrollContext = ScrollDefaults.context

    override suspend fun fling(scope: FlingScope, initialVelocity: Float): Float {
        return flingDelta(scope, initialVelocity, EmptyDeltaCallback.INSTANCE)
    }

    suspend fun animateWithContext(scope: ScrollConsumer, velocity: Float, onDelta: (Float) -> Unit): AnimationResult {
        val result = withContext(
            defaultAnimationSpec,
            ScrollAnimationBlock(this, velocity, onDelta, scope, null)
        ) as AnimationResult
        // Once the animation block has finished, onDelta is always sent a final 0f.
        onDelta(0f)
        return result
    }

    suspend fun flingDelta(scope: FlingScope, velocity: Float, mapper: DeltaCallback): Float {
        val animationResult = animateWithContext(scope, velocity, mapper)
        // The remaining value is the requested distance minus what the consumer accepted during
        // the animation.
        val remaining = animationResult.remaining
        val finalState = animationResult.state
        var result = 0f
        // Report the leftover velocity only when part of the distance was not consumed
        if (remaining != 0.0f) {
            result = (finalState.velocity() as Number).toFloat()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is DecayScrollBehavior) {
            if (other.state == this.state && other.spec == this.spec && other.scrollAnimation == this.scrollAnimation) {
                return true
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        // The three field hashes are combined with the factor 31 in the order state, spec,
        // scrollAnimation.
        val i = state.hashCode() * 31
        val result = i + spec.hashCode()
        return result * 31 + scrollAnimation.hashCode()
    }

    companion object {
        @JvmStatic
        suspend fun decayFling(
            behavior: DecayScrollBehavior,
            scope: ScrollConsumer,
            value: Float,
            velocity: Float,
            consumer: ValueDecayConsumer
        ): AnimatedValue {
            // When either the distance or the velocity is zero there is nothing to animate, so a
            // fresh state holding the inputs is returned straight away.
            return if (Math.abs(value) == 0.0f || Math.abs(velocity) == 0.0f) {
                Animations.createState(value, velocity, 28)
            } else {
                val spec = behavior.spec

                // Decay when it alone covers the distance, otherwise animate towards the target
                val animation = if (Math.abs(Animations.targetValue(spec, velocity)) >= Math.abs(value)) {
                    com.soltebex.sdk.perf.interstitial.a_2(spec, 6)
                } else {
                    com.soltebex.sdk.perf.rewardedvideo.a_2(behavior.state, 5)
                }

                // Only the final animation state is returned; the remaining distance in the result
                // is dropped here.
                val animationResult = animation.m(scope, value, velocity, consumer) as AnimationResult
                animationResult.state
            }
        }
    }
}
