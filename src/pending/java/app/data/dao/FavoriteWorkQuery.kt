package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import app.favorite.FavoriteDaoImpl
import binding.IdRangeBinder
import com.google.ads.interactivemedia.v3.impl.f_2
import com.zenvitix.marine.data.database.model.Favorite
import transaction.TransactionRunner

/**
 * One function object per query: kind selects the action and arg is its only parameter (a row
 * limit, a slot count, an entityId or a first id). Kinds 1 to 3 can be created only through the
 * primary constructor.
 */
class FavoriteWorkQuery(
    val arg: Int,
    val kind: Int,
) : (Any?) -> Any? {

    // ── Favorite lookup by entity id (kind 4) ────────────────────────────────
    constructor(arg: Int, dao: FavoriteDaoImpl) : this(arg, 4)

    // ── Id range binding (kind 0) ────────────────────────────────────────────
    constructor(state: DraggableState, arg: Int) : this(arg, 0)

    // ── invoke — dispatches on kind ──────────────────────────────────────────
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Each branch casts p1 to the type its kind expects, so a mismatched argument throws
        // ClassCastException. Any kind outside 0 to 3, not only 4, falls through to
        // selectFavorite.
        0 -> bindIds(p1 as IdRangeBinder)
        1 -> selectEnqueuedWork(p1 as SQLiteConnection)
        2 -> selectUnscheduledWork(p1 as SQLiteConnection)
        3 -> deleteFavorite(p1 as SQLiteConnection)
        else -> selectFavorite(p1 as SQLiteConnection)
    }

    // ── bindIds — binds `count` consecutive ids starting at arg (2 when unset) ──
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun bindIds(binder: IdRangeBinder): Any {
        // The current transaction is begun and ended before the loop, so every bindId call runs
        // after endTransaction has returned.
        val tag = TransactionRunner.currentTransaction()
        val block = tag?.transactionBlock()
        val txState = TransactionRunner.beginTransaction(tag)
        TransactionRunner.endTransaction(tag, txState, block)
        // A count of -1 means unset and binds two ids; 0 or any other negative count binds none.
        // With arg = 10 and count = -1, ids 10 and 11 are bound.
        val range = if (binder.count == -1) 2 else binder.count
        for (i in 0 until range) binder.bindId(arg + i)
        return Unit
    }

    // ── selectEnqueuedWork — enqueued work by enqueue time, limited to arg rows ──
    @Suppress("UNCHECKED_CAST", "FunctionName")
    private fun selectEnqueuedWork(db: SQLiteConnection): Any {
        // Rows come oldest last_enqueue_time first. SQLite treats a negative LIMIT as no limit, so
        // a negative arg returns every row with state 0, and an arg of 0 returns an empty list.
        val stmt = db.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?")
        return try {
            stmt.bindLong(1, arg.toLong())
            // These values are computed once, before stepping, and reused for every row.
            val colId                       = f_2.E(stmt, "id")
            val colState                    = f_2.E(stmt, "state")
            val colWorkerClassName          = f_2.E(stmt, "worker_class_name")
            val colInputMergerClassName     = f_2.E(stmt, "input_merger_class_name")
            val colInput                    = f_2.E(stmt, "input")
            val colOutput                   = f_2.E(stmt, "output")
            val colInitialDelay             = f_2.E(stmt, "initial_delay")
            val colIntervalDuration         = f_2.E(stmt, "interval_duration")
            val colFlexDuration             = f_2.E(stmt, "flex_duration")
            val colRunAttemptCount          = f_2.E(stmt, "run_attempt_count")
            val colBackoffPolicy            = f_2.E(stmt, "backoff_policy")
            val colBackoffDelayDuration     = f_2.E(stmt, "backoff_delay_duration")
            val colLastEnqueueTime          = f_2.E(stmt, "last_enqueue_time")
            val colMinimumRetentionDuration = f_2.E(stmt, "minimum_retention_duration")
            val colScheduleRequestedAt      = f_2.E(stmt, "schedule_requested_at")
            val colRunInForeground          = f_2.E(stmt, "run_in_foreground")
            val colOutOfQuotaPolicy         = f_2.E(stmt, "out_of_quota_policy")
            val colPeriodCount              = f_2.E(stmt, "period_count")
            val colGeneration               = f_2.E(stmt, "generation")
            val colNextScheduleTimeOverride = f_2.E(stmt, "next_schedule_time_override")
            val colNextScheduleOverrideGen  = f_2.E(stmt, "next_schedule_time_override_generation")
            val colStopReason               = f_2.E(stmt, "stop_reason")
            val colTraceTag                 = f_2.E(stmt, "trace_tag")
            val colBackoffOnInterruptions   = f_2.E(stmt, "backoff_on_system_interruptions")
            val colRequiredNetworkType      = f_2.E(stmt, "required_network_type")
            val colRequiredNetworkRequest   = f_2.E(stmt, "required_network_request")
            val colRequiresCharging         = f_2.E(stmt, "requires_charging")
            val colRequiresDeviceIdle       = f_2.E(stmt, "requires_device_idle")
            val colRequiresBatteryNotLow    = f_2.E(stmt, "requires_battery_not_low")
            val colRequiresStorageNotLow    = f_2.E(stmt, "requires_storage_not_low")
            val colTriggerContentUpdateDelay= f_2.E(stmt, "trigger_content_update_delay")
            val colTriggerMaxContentDelay   = f_2.E(stmt, "trigger_max_content_delay")
            val colContentUriTriggers       = f_2.E(stmt, "content_uri_triggers")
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
            val colId                       = f_2.E(stmt, "id")
            val colState                    = f_2.E(stmt, "state")
            val colWorkerClassName          = f_2.E(stmt, "worker_class_name")
            val colInputMergerClassName     = f_2.E(stmt, "input_merger_class_name")
            val colInput                    = f_2.E(stmt, "input")
            val colOutput                   = f_2.E(stmt, "output")
            val colInitialDelay             = f_2.E(stmt, "initial_delay")
            val colIntervalDuration         = f_2.E(stmt, "interval_duration")
            val colFlexDuration             = f_2.E(stmt, "flex_duration")
            val colRunAttemptCount          = f_2.E(stmt, "run_attempt_count")
            val colBackoffPolicy            = f_2.E(stmt, "backoff_policy")
            val colBackoffDelayDuration     = f_2.E(stmt, "backoff_delay_duration")
            val colLastEnqueueTime          = f_2.E(stmt, "last_enqueue_time")
            val colMinimumRetentionDuration = f_2.E(stmt, "minimum_retention_duration")
            val colScheduleRequestedAt      = f_2.E(stmt, "schedule_requested_at")
            val colRunInForeground          = f_2.E(stmt, "run_in_foreground")
            val colOutOfQuotaPolicy         = f_2.E(stmt, "out_of_quota_policy")
            val colPeriodCount              = f_2.E(stmt, "period_count")
            val colGeneration               = f_2.E(stmt, "generation")
            val colNextScheduleTimeOverride = f_2.E(stmt, "next_schedule_time_override")
            val colNextScheduleOverrideGen  = f_2.E(stmt, "next_schedule_time_override_generation")
            val colStopReason               = f_2.E(stmt, "stop_reason")
            val colTraceTag                 = f_2.E(stmt, "trace_tag")
            val colBackoffOnInterruptions   = f_2.E(stmt, "backoff_on_system_interruptions")
            val colRequiredNetworkType      = f_2.E(stmt, "required_network_type")
            val colRequiredNetworkRequest   = f_2.E(stmt, "required_network_request")
            val colRequiresCharging         = f_2.E(stmt, "requires_charging")
            val colRequiresDeviceIdle       = f_2.E(stmt, "requires_device_idle")
            val colRequiresBatteryNotLow    = f_2.E(stmt, "requires_battery_not_low")
            val colRequiresStorageNotLow    = f_2.E(stmt, "requires_storage_not_low")
            val colTriggerContentUpdateDelay= f_2.E(stmt, "trigger_content_update_delay")
            val colTriggerMaxContentDelay   = f_2.E(stmt, "trigger_max_content_delay")
            val colContentUriTriggers       = f_2.E(stmt, "content_uri_triggers")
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
            val colCountryNumber = f_2.E(stmt, "countryNumber")
            val colEntityId      = f_2.E(stmt, "entityId")
            val colFavoriteId    = f_2.E(stmt, "favoriteId")
            val colLatitude      = f_2.E(stmt, "latitude")
            val colLongitude     = f_2.E(stmt, "longitude")
            val colName          = f_2.E(stmt, "name")
            val colUnderName     = f_2.E(stmt, "underName")
            val colOrder         = f_2.E(stmt, "order")
            val colType          = f_2.E(stmt, "type")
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
