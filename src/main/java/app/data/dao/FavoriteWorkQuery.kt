package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.util.getColumnIndexOrThrow
import app.favorite.FavoriteDaoImpl
import com.zenvitix.marine.data.database.model.Favorite

/**
 * One function object per query: kind selects the action and arg is its only parameter (a row
 * limit, a slot count, an entityId or a first id). Kinds 1 to 3 can be created only through the
 * primary constructor.
 */
@OptIn(ExperimentalFoundationApi::class)
class FavoriteWorkQuery(
    val arg: Int,
    val kind: Int,
) : (Any?) -> Any? {

    // ── Favorite lookup by entity id (kind 4) ────────────────────────────────
    constructor(arg: Int, dao: FavoriteDaoImpl) : this(arg, 4)

    // ── Id range binding (kind 0) ────────────────────────────────────────────
    constructor(state: LazyListScrollState, arg: Int) : this(arg, 0)

    // ── invoke — dispatches on kind ──────────────────────────────────────────
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Each branch casts p1 to the type its kind expects, so a mismatched argument throws
        // ClassCastException. Any kind outside 0 to 3, not only 4, falls through to
        // selectFavorite.
        0 -> bindIds(p1 as NestedPrefetchScope)
        1 -> Unit /* selectEnqueuedWork(p1 as SQLiteConnection) */
        2 -> Unit /* selectUnscheduledWork(p1 as SQLiteConnection) */
        3 -> deleteFavorite(p1 as SQLiteConnection)
        else -> selectFavorite(p1 as SQLiteConnection)
    }

    // ── bindIds — binds `count` consecutive ids starting at arg (2 when unset) ──
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun bindIds(binder: NestedPrefetchScope): Any {
        // LazyListState's nested prefetch: the first index is read outside read observation
        // (Snapshot.withoutReadObservation) before the loop.
        val first = Snapshot.withoutReadObservation { arg }
        // A count of -1 means unset and binds two ids; 0 or any other negative count binds none.
        // With arg = 10 and count = -1, ids 10 and 11 are bound. The served foundation 1.7.6's
        // NestedPrefetchScope has no count (always unset), so its default two are bound.
        val range = 2
        for (i in 0 until range) binder.schedulePrefetch(first + i)
        return Unit
    }

    // Kinds 1 and 2 are WorkManager 2.11's own WorkSpecDao_Impl queries: the served work-runtime 2.9.1
    // has no trace_tag, backoff_on_system_interruptions or required_network_request column, no
    // 25-argument WorkSpec, no NetworkRequest Constraints and no WorkTypeConverters.toNetworkRequest.
    /*
    // ── selectEnqueuedWork — enqueued work by enqueue time, limited to arg rows ──
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun selectEnqueuedWork(db: SQLiteConnection): Any {
        // Rows come oldest last_enqueue_time first. SQLite treats a negative LIMIT as no limit, so
        // a negative arg returns every row with state 0, and an arg of 0 returns an empty list.
        val stmt = db.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?")
        return try {
            stmt.bindLong(1, arg.toLong())
            // These values are computed once, before stepping, and reused for every row.
            val colId                       = getColumnIndexOrThrow(stmt, "id")
            val colState                    = getColumnIndexOrThrow(stmt, "state")
            val colWorkerClassName          = getColumnIndexOrThrow(stmt, "worker_class_name")
            val colInputMergerClassName     = getColumnIndexOrThrow(stmt, "input_merger_class_name")
            val colInput                    = getColumnIndexOrThrow(stmt, "input")
            val colOutput                   = getColumnIndexOrThrow(stmt, "output")
            val colInitialDelay             = getColumnIndexOrThrow(stmt, "initial_delay")
            val colIntervalDuration         = getColumnIndexOrThrow(stmt, "interval_duration")
            val colFlexDuration             = getColumnIndexOrThrow(stmt, "flex_duration")
            val colRunAttemptCount          = getColumnIndexOrThrow(stmt, "run_attempt_count")
            val colBackoffPolicy            = getColumnIndexOrThrow(stmt, "backoff_policy")
            val colBackoffDelayDuration     = getColumnIndexOrThrow(stmt, "backoff_delay_duration")
            val colLastEnqueueTime          = getColumnIndexOrThrow(stmt, "last_enqueue_time")
            val colMinimumRetentionDuration = getColumnIndexOrThrow(stmt, "minimum_retention_duration")
            val colScheduleRequestedAt      = getColumnIndexOrThrow(stmt, "schedule_requested_at")
            val colRunInForeground          = getColumnIndexOrThrow(stmt, "run_in_foreground")
            val colOutOfQuotaPolicy         = getColumnIndexOrThrow(stmt, "out_of_quota_policy")
            val colPeriodCount              = getColumnIndexOrThrow(stmt, "period_count")
            val colGeneration               = getColumnIndexOrThrow(stmt, "generation")
            val colNextScheduleTimeOverride = getColumnIndexOrThrow(stmt, "next_schedule_time_override")
            val colNextScheduleOverrideGen  = getColumnIndexOrThrow(stmt, "next_schedule_time_override_generation")
            val colStopReason               = getColumnIndexOrThrow(stmt, "stop_reason")
            val colTraceTag                 = getColumnIndexOrThrow(stmt, "trace_tag")
            val colBackoffOnInterruptions   = getColumnIndexOrThrow(stmt, "backoff_on_system_interruptions")
            val colRequiredNetworkType      = getColumnIndexOrThrow(stmt, "required_network_type")
            val colRequiredNetworkRequest   = getColumnIndexOrThrow(stmt, "required_network_request")
            val colRequiresCharging         = getColumnIndexOrThrow(stmt, "requires_charging")
            val colRequiresDeviceIdle       = getColumnIndexOrThrow(stmt, "requires_device_idle")
            val colRequiresBatteryNotLow    = getColumnIndexOrThrow(stmt, "requires_battery_not_low")
            val colRequiresStorageNotLow    = getColumnIndexOrThrow(stmt, "requires_storage_not_low")
            val colTriggerContentUpdateDelay= getColumnIndexOrThrow(stmt, "trigger_content_update_delay")
            val colTriggerMaxContentDelay   = getColumnIndexOrThrow(stmt, "trigger_max_content_delay")
            val colContentUriTriggers       = getColumnIndexOrThrow(stmt, "content_uri_triggers")
            val result = ArrayList<WorkSpec>()
            // trace_tag and backoff_on_system_interruptions are the only columns checked for NULL,
            // and they map it to Kotlin null. Every other column is read without a null check.
            while (stmt.step()) {
                val id = stmt.getText(colId)
                val state = WorkTypeConverters.intToState(stmt.getLong(colState).toInt())
                val workerClassName = stmt.getText(colWorkerClassName)
                val inputMergerClassName = stmt.getText(colInputMergerClassName)
                val input = Data.fromByteArray(stmt.getBlob(colInput))
                val output = Data.fromByteArray(stmt.getBlob(colOutput))
                val initialDelay = stmt.getLong(colInitialDelay)
                val intervalDuration = stmt.getLong(colIntervalDuration)
                val flexDuration = stmt.getLong(colFlexDuration)
                val runAttemptCount = stmt.getLong(colRunAttemptCount).toInt()
                val backoffPolicy = WorkTypeConverters.intToBackoffPolicy(stmt.getLong(colBackoffPolicy).toInt())
                val backoffDelayDuration = stmt.getLong(colBackoffDelayDuration)
                val lastEnqueueTime = stmt.getLong(colLastEnqueueTime)
                val minimumRetentionDuration = stmt.getLong(colMinimumRetentionDuration)
                val scheduleRequestedAt = stmt.getLong(colScheduleRequestedAt)
                // Booleans are stored as integers, so any non-zero value reads as true.
                val runInForeground = stmt.getLong(colRunInForeground).toInt() != 0
                val outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(stmt.getLong(colOutOfQuotaPolicy).toInt())
                val periodCount = stmt.getLong(colPeriodCount).toInt()
                val generation = stmt.getLong(colGeneration).toInt()
                val nextScheduleTimeOverride = stmt.getLong(colNextScheduleTimeOverride)
                val nextScheduleTimeOverrideGeneration = stmt.getLong(colNextScheduleOverrideGen).toInt()
                val stopReason = stmt.getLong(colStopReason).toInt()
                val traceTag = if (stmt.isNull(colTraceTag)) null else stmt.getText(colTraceTag)
                val backoffOnInterruptions = if (stmt.isNull(colBackoffOnInterruptions)) null else stmt.getLong(colBackoffOnInterruptions).toInt() != 0
                val requiredNetworkType = WorkTypeConverters.intToNetworkType(stmt.getLong(colRequiredNetworkType).toInt())
                val requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(stmt.getBlob(colRequiredNetworkRequest))
                val requiresCharging = stmt.getLong(colRequiresCharging).toInt() != 0
                val requiresDeviceIdle = stmt.getLong(colRequiresDeviceIdle).toInt() != 0
                val requiresBatteryNotLow = stmt.getLong(colRequiresBatteryNotLow).toInt() != 0
                val requiresStorageNotLow = stmt.getLong(colRequiresStorageNotLow).toInt() != 0
                val triggerContentUpdateDelay = stmt.getLong(colTriggerContentUpdateDelay)
                val triggerMaxContentDelay = stmt.getLong(colTriggerMaxContentDelay)
                val contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(stmt.getBlob(colContentUriTriggers))
                // Constraints and WorkSpec take their arguments by position, so this order must
                // match their constructors. Swapping two Longs or two Booleans would still
                // compile.
                val constraints = Constraints(
                    requiredNetworkRequest,
                    requiredNetworkType,
                    requiresCharging,
                    requiresDeviceIdle,
                    requiresBatteryNotLow,
                    requiresStorageNotLow,
                    triggerContentUpdateDelay,
                    triggerMaxContentDelay,
                    contentUriTriggers
                )
                val workSpec = WorkSpec(
                    id, state, workerClassName, inputMergerClassName,
                    input, output, initialDelay, intervalDuration, flexDuration,
                    constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                    lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                    runInForeground, outOfQuotaPolicy, periodCount, generation,
                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration,
                    stopReason, traceTag, backoffOnInterruptions
                )
                result.add(workSpec)
            }
            // The list is complete before the finally block closes the statement, so it stays
            // usable after close.
            result
        } finally {
            // This runs even when a converter throws partway through a row, so the statement is
            // always closed. Rows already gathered are lost along with the exception.
            stmt.close()
        }
    }

    // ── selectUnscheduledWork — enqueued, not yet scheduled work, limited by free slots ──
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun selectUnscheduledWork(db: SQLiteConnection): Any {
        // The LIMIT is arg minus the number of rows that already have schedule_requested_at other
        // than -1, an empty content_uri_triggers blob, and a state other than 2, 3 or 5. MAX(...,
        // 0) keeps it from going negative, which SQLite would read as no limit. For example, arg =
        // 20 with 15 such rows gives LIMIT 5, while 25 rows give LIMIT 0 and an empty list.
        val stmt = db.prepare(
            "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 " +
                    "ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) " +
                    "FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 " +
                    "AND state NOT IN (2, 3, 5))"
        )
        return try {
            // The only placeholder sits inside the LIMIT subquery, so arg is a total slot count,
            // not a direct row limit.
            stmt.bindLong(1, arg.toLong())
            val colId                       = getColumnIndexOrThrow(stmt, "id")
            val colState                    = getColumnIndexOrThrow(stmt, "state")
            val colWorkerClassName          = getColumnIndexOrThrow(stmt, "worker_class_name")
            val colInputMergerClassName     = getColumnIndexOrThrow(stmt, "input_merger_class_name")
            val colInput                    = getColumnIndexOrThrow(stmt, "input")
            val colOutput                   = getColumnIndexOrThrow(stmt, "output")
            val colInitialDelay             = getColumnIndexOrThrow(stmt, "initial_delay")
            val colIntervalDuration         = getColumnIndexOrThrow(stmt, "interval_duration")
            val colFlexDuration             = getColumnIndexOrThrow(stmt, "flex_duration")
            val colRunAttemptCount          = getColumnIndexOrThrow(stmt, "run_attempt_count")
            val colBackoffPolicy            = getColumnIndexOrThrow(stmt, "backoff_policy")
            val colBackoffDelayDuration     = getColumnIndexOrThrow(stmt, "backoff_delay_duration")
            val colLastEnqueueTime          = getColumnIndexOrThrow(stmt, "last_enqueue_time")
            val colMinimumRetentionDuration = getColumnIndexOrThrow(stmt, "minimum_retention_duration")
            val colScheduleRequestedAt      = getColumnIndexOrThrow(stmt, "schedule_requested_at")
            val colRunInForeground          = getColumnIndexOrThrow(stmt, "run_in_foreground")
            val colOutOfQuotaPolicy         = getColumnIndexOrThrow(stmt, "out_of_quota_policy")
            val colPeriodCount              = getColumnIndexOrThrow(stmt, "period_count")
            val colGeneration               = getColumnIndexOrThrow(stmt, "generation")
            val colNextScheduleTimeOverride = getColumnIndexOrThrow(stmt, "next_schedule_time_override")
            val colNextScheduleOverrideGen  = getColumnIndexOrThrow(stmt, "next_schedule_time_override_generation")
            val colStopReason               = getColumnIndexOrThrow(stmt, "stop_reason")
            val colTraceTag                 = getColumnIndexOrThrow(stmt, "trace_tag")
            val colBackoffOnInterruptions   = getColumnIndexOrThrow(stmt, "backoff_on_system_interruptions")
            val colRequiredNetworkType      = getColumnIndexOrThrow(stmt, "required_network_type")
            val colRequiredNetworkRequest   = getColumnIndexOrThrow(stmt, "required_network_request")
            val colRequiresCharging         = getColumnIndexOrThrow(stmt, "requires_charging")
            val colRequiresDeviceIdle       = getColumnIndexOrThrow(stmt, "requires_device_idle")
            val colRequiresBatteryNotLow    = getColumnIndexOrThrow(stmt, "requires_battery_not_low")
            val colRequiresStorageNotLow    = getColumnIndexOrThrow(stmt, "requires_storage_not_low")
            val colTriggerContentUpdateDelay= getColumnIndexOrThrow(stmt, "trigger_content_update_delay")
            val colTriggerMaxContentDelay   = getColumnIndexOrThrow(stmt, "trigger_max_content_delay")
            val colContentUriTriggers       = getColumnIndexOrThrow(stmt, "content_uri_triggers")
            val result = ArrayList<WorkSpec>()
            // The row mapping here is identical to the one in selectEnqueuedWork, so a change to
            // one must be repeated in the other.
            while (stmt.step()) {
                val id = stmt.getText(colId)
                val state = WorkTypeConverters.intToState(stmt.getLong(colState).toInt())
                val workerClassName = stmt.getText(colWorkerClassName)
                val inputMergerClassName = stmt.getText(colInputMergerClassName)
                val input = Data.fromByteArray(stmt.getBlob(colInput))
                val output = Data.fromByteArray(stmt.getBlob(colOutput))
                val initialDelay = stmt.getLong(colInitialDelay)
                val intervalDuration = stmt.getLong(colIntervalDuration)
                val flexDuration = stmt.getLong(colFlexDuration)
                val runAttemptCount = stmt.getLong(colRunAttemptCount).toInt()
                val backoffPolicy = WorkTypeConverters.intToBackoffPolicy(stmt.getLong(colBackoffPolicy).toInt())
                val backoffDelayDuration = stmt.getLong(colBackoffDelayDuration)
                val lastEnqueueTime = stmt.getLong(colLastEnqueueTime)
                val minimumRetentionDuration = stmt.getLong(colMinimumRetentionDuration)
                val scheduleRequestedAt = stmt.getLong(colScheduleRequestedAt)
                val runInForeground = stmt.getLong(colRunInForeground).toInt() != 0
                val outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(stmt.getLong(colOutOfQuotaPolicy).toInt())
                val periodCount = stmt.getLong(colPeriodCount).toInt()
                val generation = stmt.getLong(colGeneration).toInt()
                val nextScheduleTimeOverride = stmt.getLong(colNextScheduleTimeOverride)
                val nextScheduleTimeOverrideGeneration = stmt.getLong(colNextScheduleOverrideGen).toInt()
                val stopReason = stmt.getLong(colStopReason).toInt()
                val traceTag = if (stmt.isNull(colTraceTag)) null else stmt.getText(colTraceTag)
                val backoffOnInterruptions = if (stmt.isNull(colBackoffOnInterruptions)) null else stmt.getLong(colBackoffOnInterruptions).toInt() != 0
                val requiredNetworkType = WorkTypeConverters.intToNetworkType(stmt.getLong(colRequiredNetworkType).toInt())
                val requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(stmt.getBlob(colRequiredNetworkRequest))
                val requiresCharging = stmt.getLong(colRequiresCharging).toInt() != 0
                val requiresDeviceIdle = stmt.getLong(colRequiresDeviceIdle).toInt() != 0
                val requiresBatteryNotLow = stmt.getLong(colRequiresBatteryNotLow).toInt() != 0
                val requiresStorageNotLow = stmt.getLong(colRequiresStorageNotLow).toInt() != 0
                val triggerContentUpdateDelay = stmt.getLong(colTriggerContentUpdateDelay)
                val triggerMaxContentDelay = stmt.getLong(colTriggerMaxContentDelay)
                val contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(stmt.getBlob(colContentUriTriggers))
                val constraints = Constraints(
                    requiredNetworkRequest,
                    requiredNetworkType,
                    requiresCharging,
                    requiresDeviceIdle,
                    requiresBatteryNotLow,
                    requiresStorageNotLow,
                    triggerContentUpdateDelay,
                    triggerMaxContentDelay,
                    contentUriTriggers
                )
                val workSpec = WorkSpec(
                    id, state, workerClassName, inputMergerClassName,
                    input, output, initialDelay, intervalDuration, flexDuration,
                    constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                    lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                    runInForeground, outOfQuotaPolicy, periodCount, generation,
                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration,
                    stopReason, traceTag, backoffOnInterruptions
                )
                result.add(workSpec)
            }
            result
        } finally {
            stmt.close()
        }
    }
    */

    // ── deleteFavorite — deletes the Favorite row whose entityId is arg ──────
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun deleteFavorite(db: SQLiteConnection) {
        // Every row with this entityId is removed, not just one. When no row matches, step()
        // changes nothing and no error is raised.
        val stmt = db.prepare("DELETE FROM Favorite WHERE entityId = ?")
        try {
            stmt.bindLong(1, arg.toLong())
            stmt.step()
        } finally {
            stmt.close()
        }
    }

    // ── selectFavorite — returns the Favorite whose entityId is arg, or null ─
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun selectFavorite(db: SQLiteConnection): Any? {
        // Only the first matching row is read. Later rows with the same entityId are ignored, and
        // the result stays null when none match.
        val stmt = db.prepare("SELECT * FROM Favorite WHERE entityId = ?")
        return try {
            stmt.bindLong(1, arg.toLong())
            val colCountryNumber = getColumnIndexOrThrow(stmt, "countryNumber")
            val colEntityId      = getColumnIndexOrThrow(stmt, "entityId")
            val colFavoriteId    = getColumnIndexOrThrow(stmt, "favoriteId")
            val colLatitude      = getColumnIndexOrThrow(stmt, "latitude")
            val colLongitude     = getColumnIndexOrThrow(stmt, "longitude")
            val colName          = getColumnIndexOrThrow(stmt, "name")
            val colUnderName     = getColumnIndexOrThrow(stmt, "underName")
            val colOrder         = getColumnIndexOrThrow(stmt, "order")
            val colType          = getColumnIndexOrThrow(stmt, "type")
            var result: Favorite? = null
            if (stmt.step()) {
                val countryNumber = stmt.getLong(colCountryNumber).toInt()
                val entityId      = stmt.getLong(colEntityId).toInt()
                val favoriteId    = stmt.getLong(colFavoriteId).toInt()
                val latitude      = stmt.getDouble(colLatitude)
                val longitude     = stmt.getDouble(colLongitude)
                // name and underName are read with getText and no null check.
                val name          = stmt.getText(colName)
                val underName     = stmt.getText(colUnderName)
                val order         = stmt.getLong(colOrder).toInt()
                val type          = FavoriteDaoImpl.fromString(stmt.getText(colType))
                // Favorite takes its fields by position. countryNumber, entityId, favoriteId and
                // order are all Int, so swapping any two of them would still compile.
                result = Favorite(countryNumber, entityId, favoriteId, latitude, longitude, name, underName, order, type)
            }
            result
        } finally {
            stmt.close()
        }
    }
}
