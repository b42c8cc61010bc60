package app.room

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The state an auto-closing database connection keeps: the open database, how many users hold it,
 * when the last one let go (uptime millis) and how long it may then stay idle. The closing task
 * (app.dispatch.CoroutineTask, task 23) reads and clears it under [lock].
 */
class ConnectionAutoCloser(val timeoutMillis: Long) {
    val lock = Any()
    val refCount = AtomicInteger(0)
    val lastDecrementTime = AtomicLong(0L)

    /** Runs before the database is closed; it must be set before the closer is used. */
    var onAutoCloseCallback: (() -> Unit)? = null
    var database: SupportSQLiteDatabase? = null
}
