package app.runtime

import kotlin.coroutines.Continuation

/**
 * A recomposer that gathers applied snapshot changes: [cache] holds the changed objects until the
 * next recomposition, and [takeContinuation] hands out (and clears) the work continuation to
 * resume, or null when none waits.
 */
interface SnapshotStateHolder : Recomposer {
    val cache: MutableList<Any?>

    fun takeContinuation(): Continuation<Unit>? {
        val continuation = workContinuation
        workContinuation = null
        return continuation
    }
}
