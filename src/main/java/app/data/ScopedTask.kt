package app.data

import app.jobs.JobHolder
import kotlinx.coroutines.CoroutineScope

/** The dispatch hub's task 26 body: runs [holder]'s job in the given scope; [kind] 16 is that task. */
class ScopedTask(private val kind: Int, private val unused: Any?, private val holder: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (holder as JobHolder).run(scope)
    }
}
