package app.lambdas

import java.util.concurrent.CompletionException
import kotlinx.coroutines.CompletableDeferred

object FutureCompletion {
    /** Completes [deferred] as a finished future does: with its value, or with the cause of its failure. */
    fun complete(deferred: CompletableDeferred<Any?>, value: Any?, exception: Throwable?): Boolean =
        if (exception == null) deferred.complete(value)
        else deferred.completeExceptionally((exception as? CompletionException)?.cause ?: exception)
}
