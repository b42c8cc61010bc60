/*
 * Measures an infinite transition by its longest animation track and reports the larger of that
 * and the provider's value.
 */
package app.animation

import anim.AnimationTrack
import anim.Converters
import anim.InfiniteRepeatableSpec
import anim.RepeatMode
import app.diagnostics.ActionFunction
import kotlin.math.max
import tooling.InfiniteTransitionAnimation

class InfiniteTransitionClock(@JvmField val source: InfiniteTransitionAnimation, @JvmField val durationProvider: ActionFunction) : Clock {

    /**
     * Compares the rounded-up millisecond figure from getMaxDuration with the provider's result,
     * which must be a Number.
     */
    override fun getDurationNanos(): Long = max(getMaxDuration(), (durationProvider.invoke() as Number).toLong())

    fun getMaxDuration(): Long {
        // Picks the track with the longest single iteration; with no animations the elvis below
        // returns 0 at once.
        val value = source.transition.animations.asList().maxByOrNull { getIterationDuration(it) }
        // Nanoseconds rounded up to whole milliseconds.
        return (getIterationDuration(value ?: return 0L) + 999999) / 1000000
    }

    companion object {
        @JvmStatic
        fun getIterationDuration(track: AnimationTrack<*>): Long {
            // Every track must use an InfiniteRepeatableSpec, or this cast throws
            // ClassCastException.
            val runtimeAnimationSpec = track.animationSpec as InfiniteRepeatableSpec<*>
            // Reverse mode counts forward and back as one iteration, doubling the duration.
            // Example: delay 100 ms, duration 300 ms and Reverse give (100 + 600) × 1,000,000 =
            // 700,000,000 ns, which getMaxDuration turns into 700.
            val durationMultiplier = if (runtimeAnimationSpec.repeatMode === RepeatMode.Reverse) 2 else 1
            val vectorizedSpec = runtimeAnimationSpec.animation.vectorize(Converters.DEFAULT)
            return (vectorizedSpec.delayMillis.toLong() + vectorizedSpec.durationMillis * durationMultiplier) * 1000000L
        }
    }
}
