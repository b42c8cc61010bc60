package app.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Receives input [events] on a channel; the dispatch hub's task 8 runs its [EventLoop]. */
interface InputProcessor {
    val events: Channel<*>
    fun handle(event: Any?)
}

/** Task 8's loop: hands each event of [channel] to its processor until the channel is closed. */
class EventLoop(private val channel: Channel<*>, private val processor: InputProcessor?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in channel) processor?.handle(event)
    }
}
