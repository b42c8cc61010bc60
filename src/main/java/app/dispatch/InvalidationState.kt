package app.dispatch

import androidx.room.InvalidationTracker
import java.util.concurrent.locks.ReentrantLock

/**
 * A database invalidation tracker's state (ReceiverDispatcher cases 2 and 3): its observers, the
 * client that shares invalidations with other instances, and which tables need their triggers synced.
 */
class InvalidationState(val multiInstanceClient: MultiInstanceClient?, tableCount: Int) {
    val trackerLock = Any()
    val observerMapLock = ReentrantLock()
    val observerMap = LinkedHashMap<InvalidationTracker.Observer, Any?>()
    val tableStates = TableStates(tableCount)

    /** An observer that relays another instance's invalidations. */
    interface RemoteObserver

    /** Shares invalidations with the database's other instances until stopped. */
    fun interface MultiInstanceClient {
        fun stop()
    }

    /** Which tables need their triggers synced, guarded by [lock]. */
    class TableStates(tableCount: Int) {
        val lock = ReentrantLock()
        val tablesToSync = BooleanArray(tableCount)
        var needsSync = false
    }
}
