package app.jobs

import kotlinx.coroutines.CoroutineScope

/** Holds work that runs in a scope of its own (the dispatch hub's task 26). */
interface JobHolder {
    suspend fun run(scope: CoroutineScope)
}
