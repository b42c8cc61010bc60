/*
 * Adds a Mutex and two flags to a delegated Density. awaitUnlocked takes the lock and clears both
 * flags, reset marks cancellation and frees the lock, and awaitIdle waits for that release and
 * reports whether cancellation happened.
 */
package app.lambdas

import kotlinx.coroutines.sync.Mutex
import androidx.compose.ui.unit.Density

class MutexedDensity(
    density: Density,
) : Density by density, PressScope {
    val mutex = Mutex(false)
    var cancelled = false
    var pending = false

    fun reset() {
        cancelled = true
        if (mutex.isLocked) mutex.unlock()
    }

    // Waits until the mutex is released, unless already cancelled or pending.
    suspend fun awaitIdle(): Boolean {
        if (!cancelled && !pending) {
            mutex.lock()
            mutex.unlock()
        }
        return cancelled
    }

    suspend fun awaitUnlocked() {
        mutex.lock()
        cancelled = false
        pending = false
    }
}
