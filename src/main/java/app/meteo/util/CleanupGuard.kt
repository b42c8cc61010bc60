package app.meteo.util

/**
 * Released once the runnable it guards has run, even when that runnable threw (SwitchRunnable kinds 5 and 7).
 */
fun interface CleanupGuard {
    fun release()
}
