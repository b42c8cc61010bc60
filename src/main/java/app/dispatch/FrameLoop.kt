package app.dispatch

import kotlinx.coroutines.channels.Channel

/**
 * A node that redraws its target once per frame after each signal (app.dispatch.CoroutineTask,
 * task 2): [frameSignals] carries the signals, [target] is null while there is nothing to update.
 */
interface FrameLoop {
    val frameSignals: Channel<Unit>?
    val target: Any?
}

/** The target a [FrameLoop] updates after a frame. */
interface FrameTargetNode {
    fun onFrame()
}
