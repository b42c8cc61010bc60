package app.dispatch

import kotlinx.coroutines.CoroutineScope

/** An open database as its closing sees it (ReceiverDispatcher case 3). */
class RoomState(
    val coroutineScope: CoroutineScope,
    private val tracker: InvalidationState,
    val connectionManager: ConnectionManager,
) {
    fun invalidationTracker(): InvalidationState = tracker

    /** The database's connection pool and, when it has one, its open helper. */
    class ConnectionManager(val connectionPool: AutoCloseable, val openHelper: androidx.sqlite.db.SupportSQLiteOpenHelper?)
}
