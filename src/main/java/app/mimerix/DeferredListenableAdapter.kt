/*
 * Adapts target to a callback-driven future: attachCompleter treats it as a Deferred and forwards
 * its outcome, while removeListener treats the same field as a snapshot apply observer and drops
 * it from the Compose runtime's observer list by reflection. Which cast succeeds depends on the
 * method called; the other one throws ClassCastException.
 */
package app.mimerix

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeferredListenableAdapter(val target: Any?) : CallbackToFutureAdapter.Resolver<Any?> {
    // Unregisters the apply observer held in target from the snapshot observer list.
    fun removeListener() {
        val observer = target as Function2<*, *, *>
        val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        synchronized(snapshots.getMethod("getLock").invoke(null)) {
            // The list is replaced by a copy without the first matching observer, under the
            // snapshot lock so a registration made at the same time is not lost.
            snapshots.getMethod("access\$setApplyObservers\$p", List::class.java).invoke(null, (snapshots.getMethod("access\$getApplyObservers\$p").invoke(null) as List<*>) - observer)
        }
    }

    // Completes the future once the wrapped Deferred finishes.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = target as Deferred<*>
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The returned string serves as the future's debug tag.
        return tagName
    }

    companion object {
        const val tagName: String = "Deferred.asListenableFuture"
    }
}
