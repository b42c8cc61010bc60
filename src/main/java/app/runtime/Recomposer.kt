package app.runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The recomposer state that its effect job's completion shuts down: every field is read and
 * written under [lock].
 */
interface Recomposer {
    val lock: Any
    /** The job running recomposition, or null when none runs. */
    val job: Job?
    val stateFlow: MutableStateFlow<androidx.compose.runtime.Recomposer.State>
    var workContinuation: CancellableContinuation<Unit>?
    var closeCause: Throwable?
}
