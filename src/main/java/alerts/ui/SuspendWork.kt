package alerts.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launched form of [CoroutineTask]: runs the task's case [caseId] on [receiver], [first] and [second]
 * (case 2: the configuration's version, the splash's view model and its activity).
 */
class SuspendWork(
    receiver: Any?,
    first: Any?,
    second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    private val task = CoroutineTask(caseId, receiver, first, second)

    override suspend fun invoke(scope: CoroutineScope) {
        task(scope)
    }
}
