/*
 * Runs the two kinds of fling animation and converts their progress into scroll deltas.
 * animateFling decays the value with a mode-0 AnimationStepAction. animateFlingWithVelocity
 * animates toward a target with a mode-1 AnimationStepAction. Both keep a fresh consumed reference
 * that the step action updates frame by frame. Both return an AnimationResult carrying the
 * distance still unconsumed. applyDecayStep and clampVelocity are the per-frame helpers that
 * AnimationStepAction calls.
 */
package app.animation.fling

import animation.AnimatedValue
import animation.AnimationRun
import animation.Animations
import animation.FloatDecaySpec
import animation.TransitionSpec
import gestures.ScrollConsumer
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

object FlingAnimations {

    @JvmField
    val FlingThreshold: Float = 400f

    @JvmStatic
    suspend fun animateFling(
        decay: ScrollConsumer,
        velocity: Float,
        anim: AnimatedValue,
        spec: FloatDecaySpec,
        onScroll: (Float) -> Unit,
    ): AnimationResult {
        val consumed = Ref.FloatRef()
        // A nonzero starting velocity means the value is already in motion, and that flag is
        // passed on to the animation call.
        val isMoving = (anim.velocity() as Number).toFloat() != 0.0f
        val step = AnimationStepAction(velocity, consumed, decay, onScroll, 0)
        Animations.animateDecay(anim, spec, isMoving, step)
        // For example, a velocity of 300 with 250 consumed leaves 50 remaining. A consumer that
        // accepted everything leaves 0.
        val remaining = velocity - consumed.element
        return AnimationResult(remaining, anim)
    }

    @JvmStatic
    suspend fun animateFlingWithVelocity(
        decay: ScrollConsumer,
        initialVelocity: Float,
        targetVelocity: Float,
        anim: AnimatedValue,
        spec: TransitionSpec,
        onScroll: (Float) -> Unit,
    ): AnimationResult {
        val consumed = Ref.FloatRef()
        // The starting velocity is captured before animating, so the final velocity can later be
        // clamped against it.
        val startVelocity = (anim.velocity() as Number).toFloat()
        val isMoving = (anim.velocity() as Number).toFloat() != 0.0f
        val step = AnimationStepAction(targetVelocity, consumed, decay, onScroll, 1)
        Animations.animateTo(anim, initialVelocity, spec, isMoving, step)
        val clamped = clampVelocity((anim.velocity() as Number).toFloat(), startVelocity)
        val remaining = initialVelocity - consumed.element
        // The returned state is a copy with value 0 and the clamped velocity, and anim itself is
        // left as the animation finished it.
        val finalState = Animations.copyState(anim, 0f, clamped, 29)
        return AnimationResult(remaining, finalState)
    }

    /**
     * Applies a single decay step: consumes via [decay], forwards to [onScroll], and stops
     * the animation if the consumed amount deviates from the requested amount.
     */
    @JvmStatic
    fun applyDecayStep(
        scope: AnimationRun,
        decay: ScrollConsumer,
        onScroll: (Float) -> Unit,
        delta: Float,
    ) {
        val consumedDelta = try {
            decay.consume(delta)
        } catch (e: CancellationException) {
            scope.cancel()
            0.0f
        }
        onScroll(consumedDelta)
        // A gap above 0.5 between requested and consumed means the consumer could not take the
        // full step, so further frames are stopped.
        if (Math.abs(delta - consumedDelta) > 0.5f) {
            scope.cancel()
        }
    }

    /**
     * Returns [value] limited so that it does not go past [limit] in the direction of [limit];
     * returns 0 when [limit] is 0.
     */
    @JvmStatic
    fun clampVelocity(value: Float, limit: Float): Float {
        if (limit == 0.0f) return 0.0f
        // For example, with limit 5, a value of 7 gives 5 and 3 stays 3. With limit -5, a value of
        // -7 gives -5.
        return if (if (limit > 0.0f) value > limit else value < limit) limit else value
    }
}
