@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ScrollingLogic and NestedScrollScope are foundation internals

package app.lambdas

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.channels.Channel

/**
 * The mouse-wheel side of a scrollable as BranchLambda kind 0 and DispatchLambda kind 0 read it (a newer foundation's
 * mouse-wheel scrolling logic; the served foundation 1.7.6 has none): the wheel steps waiting in [events], the velocity
 * of the steps taken so far, and the scrolling of [scrollingLogic] by one step.
 */
class MouseWheelScrollingLogic internal constructor(private val scrollingLogic: ScrollingLogic) {
    val events: Channel<Step> = Channel(Channel.UNLIMITED)
    val velocityTracker = VelocityTracker()
    private var position = androidx.compose.ui.geometry.Offset.Zero

    /** Adds [step] to the scroll's velocity. */
    fun handleEvent(step: Step) {
        position += step.offset
        velocityTracker.addPosition(step.timeMillis, position)
    }

    /** Scrolls [scope] by [delta] on the scroll's axis as user input; returns the part of [delta] consumed. */
    internal fun scrollBy(scope: NestedScrollScope, delta: Float): Float = with(scrollingLogic) {
        scope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).reverseIfNeeded().toFloat()
    }

    companion object {
        /** The steps waiting in [channel] merged into one, or null when none waits. */
        fun pollEvent(channel: Channel<*>): Step? {
            var sum: Step? = null
            while (true) {
                val step = channel.tryReceive().getOrNull() as Step? ?: return sum
                sum = sum?.merge(step) ?: step
            }
        }
    }
}
