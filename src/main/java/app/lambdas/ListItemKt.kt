package app.lambdas

import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.channels.Channel

/**
 * The mouse-wheel side of a scrollable as BranchLambda kind 0 reads it (a newer foundation's mouse-wheel scrolling
 * logic; the served foundation 1.7.6 has none): the wheel steps waiting in [events], and the velocity of the steps
 * taken so far.
 */
class ListItemKt {
    val events: Channel<Step> = Channel(Channel.UNLIMITED)
    val velocityTracker = VelocityTracker()
    private var position = androidx.compose.ui.geometry.Offset.Zero

    /** Adds [step] to the scroll's velocity. */
    fun handleEvent(step: Step) {
        position += step.offset
        velocityTracker.addPosition(step.timeMillis, position)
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
