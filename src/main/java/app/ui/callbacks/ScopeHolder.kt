package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A queue of suspend tasks run one after another, in the order they were handed in, on a
 * background coroutine that lives as long as the holder. A task that throws is dropped and the
 * queue goes on.
 */
class ScopeHolder {
    @JvmField
    val impl: Channel<suspend () -> Unit> = Channel(Channel.UNLIMITED)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
            impl.receiveAsFlow().collect { task ->
                try {
                    task()
                } catch (e: Exception) {
                    android.util.Log.e("ScopeHolder", "queued task failed", e)
                }
            }
        }
    }

    /**
     * Queues the task and returns at once (the queue is unbounded).
     */
    suspend fun launch(task: suspend () -> Unit) {
        impl.send(task)
    }
}
