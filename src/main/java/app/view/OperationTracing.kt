package app.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Marks the sections of work that [ViewMapUtils.launchTraced] runs (WorkManager 2.9 has no Tracer of its own). */
interface Tracer {
    fun beginSection(label: String)

    fun endSection()
}

/** An [Operation] whose state is [state] and whose result completes with [result]. */
class TracedOperation(
    private val state: LiveData<Operation.State>,
    private val result: ListenableFuture<Operation.State.SUCCESS>,
) : Operation {
    override fun getState(): LiveData<Operation.State> = state

    override fun getResult(): ListenableFuture<Operation.State.SUCCESS> = result
}

/**
 * Runs [function] on [executor] inside a [label] section of [tracer], posting SUCCESS or FAILURE to [liveData] and
 * completing the returned future the same way.
 */
fun runTraced(
    executor: Executor,
    tracer: Tracer,
    label: String,
    function: () -> Unit,
    liveData: MutableLiveData<Operation.State>,
): ListenableFuture<Operation.State.SUCCESS> = CallbackToFutureAdapter.getFuture { completer ->
    executor.execute {
        tracer.beginSection(label)
        try {
            function()
            liveData.postValue(Operation.SUCCESS)
            completer.set(Operation.SUCCESS)
        } catch (t: Throwable) {
            liveData.postValue(Operation.State.FAILURE(t))
            completer.setException(t)
        } finally {
            tracer.endSection()
        }
    }
    label
}
