package app.awaiting

import app.dispatch.Bug575715479Workaround

/** Suspends until [work] is done (the dispatch hub's task 1); [unused] is the hub's second argument. */
suspend fun awaitWork(work: Bug575715479Workaround, unused: Any?) {
    work.awaitWork()
}
