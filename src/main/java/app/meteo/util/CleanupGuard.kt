package app.meteo.util

/**
 * Written for this tree from its callers (SwitchRunnable kinds 5 and 7): released once the runnable it guards has
 * run, even when that runnable threw.
 */
fun interface CleanupGuard {
    fun release()
}
