@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // foundation's selection-handle semantics and createHandleImage are internal

package app.ui

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.text.Handle.Cursor
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.foundation.text.selection.SelectionHandleAnchor.Middle
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.lambdas.SwitchFunction1
import app.subscriptions.SubscriptionType
import app.subscriptions.SubscriptionsHolder
import androidx.core.widget.AutoSizeableTextView

/**
 * A single callable whose work is chosen by caseIndex. The value is reused per case: as a color
 * for the view and drawing cases, as the callback argument in case 3, and as the bound query
 * parameter in case 11 and the fallback. p1 is cast to the type each case expects, so a mismatched
 * argument throws ClassCastException.
 */
class LocationTargeting2(
    val value: Long,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val color = value
        when (caseIndex) {
            0 -> {
                val target = p1 as Context
                val locationTextView = TextView(target)
                locationTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The Long color is converted to an ARGB int before it reaches the TextView.
                locationTextView.setTextColor(Color(color.toULong()).toArgb())
                locationTextView.maxLines = 2
                locationTextView.gravity = Gravity.CENTER
                // The text is limited to two lines, and any overflow is cut at the end with an
                // ellipsis.
                locationTextView.ellipsize = TextUtils.TruncateAt.END
                // Uniform auto-size between 12 and 16 with a step of 1
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    locationTextView.setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, 2)
                } else if (locationTextView is AutoSizeableTextView) {
                    (locationTextView as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, 2)
                }
                return locationTextView
            }
            1 -> {
                val factory = p1 as DrawScope
                factory.drawRect(Color(color.toULong()))
                return Unit
            }
            2 -> {
                val target = p1 as DrawScope
                val side = 50f
                val width = with(target) { side.dp.toPx() }
                val height = with(target) { side.dp.toPx() }
                // Width and height packed into a single size value
                val size = Size(width, height)
                // A 360 degree sweep from 0 with the center included draws a complete filled disc.
                target.drawArc(Color(color.toULong()), 0.0f, 360.0f, true, size = size)
                return Unit
            }
            3 -> {
                // Not built: runtime's BroadcastFrameClock.FrameAwaiter.resume (a newer shape; private to runtime 1.7.6).
                // val target = p1 as CoroutineRequest
                // val callback = target.callback
                // // The request is resumed only when both a callback and a continuation are present.
                // // Otherwise nothing happens and the continuation is never resumed here.
                // if (callback != null) {
                //     val continuation = target.continuation
                //     if (continuation != null) {
                //         // runCatching turns an exception from the callback into a failed Result.
                //         // The continuation then resumes with that failure instead of the exception
                //         // escaping invoke.
                //         val result = runCatching { callback.invoke(value) }
                //         continuation.resumeWith(result)
                //     }
                // }
                // return Unit
                return Unit
            }
            4 -> {
                val target = p1 as CacheDrawScope
                // Only the high 32 bits, the width, are read back as a float, and the radius is
                // half of it. For example, a width of 100f gives a radius of 50f. The height is
                // ignored.
                val radius = target.size.width / 2.0f
                val factory = target.createHandleImage(radius)
                val tintFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
                return target.onDrawBehind(SwitchFunction1(radius, factory, tintFilter, 3) as DrawScope.() -> Unit)
            }
            5 -> {
                val siblingIndex = p1 as SemanticsPropertyReceiver
                val key = SelectionHandleInfoKey
                siblingIndex.set(key, SelectionHandleInfo(Cursor, Offset(color), Middle, true))
                return Unit
            }
            6 -> {
                val target = p1 as SubscriptionsHolder
                target.subscribe(SubscriptionType.Default, color)
                // Unlike the other drawing and side-effect cases, this case returns null rather
                // than Unit.
                return null
            }
            7 -> {
                val target = p1 as Context
                val linkTextView = TextView(target)
                linkTextView.setTextColor(Color(color.toULong()).toArgb())
                linkTextView.setTextSize(12.0f)
                // LinkMovementMethod lets links inside the text respond to taps.
                linkTextView.movementMethod = LinkMovementMethod.getInstance()
                return linkTextView
            }
            8 -> {
                val factory = p1 as DrawScope
                factory.drawCircle(Color(color.toULong()))
                return Unit
            }
            9 -> {
                val target = p1 as Context
                val linkTextView = TextView(target)
                linkTextView.setTextColor(Color(color.toULong()).toArgb())
                linkTextView.setTextSize(12.0f)
                linkTextView.movementMethod = LinkMovementMethod.getInstance()
                return linkTextView
            }
            10 -> {
                val target = p1 as Context
                val linkTextView = TextView(target)
                linkTextView.setTextColor(Color(color.toULong()).toArgb())
                linkTextView.movementMethod = LinkMovementMethod.getInstance()
                return linkTextView
            }
            11 -> {
                // Not built: WorkManager 2.11's WorkSpecDao query; the served work-runtime 2.9.1's WorkSpec/Constraints lack its columns.
                // val target = p1 as SQLiteConnection
                // val symbol = target.prepare(
                //     "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"
                // )
                // // The statement is closed in finally even if binding or reading a row throws. The
                // // list is the value of the try expression.
                // return try {
                //     // Parameter positions are 1-based, so 1 binds the single placeholder.
                //     symbol.bindLong(1, value)
                //     // Each column index is resolved once by name before the loop, so rows are read
                //     // by position. This keeps the read independent of the column order of SELECT
                //     // *.
                //     val idIndex = f_2.E(symbol, "id")
                //     val stateIndex = f_2.E(symbol, "state")
                //     val workerClassNameIndex = f_2.E(symbol, "worker_class_name")
                //     val inputMergerClassNameIndex = f_2.E(symbol, "input_merger_class_name")
                //     val inputIndex = f_2.E(symbol, "input")
                //     val outputIndex = f_2.E(symbol, "output")
                //     val initialDelayIndex = f_2.E(symbol, "initial_delay")
                //     val intervalDurationIndex = f_2.E(symbol, "interval_duration")
                //     val flexDurationIndex = f_2.E(symbol, "flex_duration")
                //     val runAttemptCountIndex = f_2.E(symbol, "run_attempt_count")
                //     val backoffPolicyIndex = f_2.E(symbol, "backoff_policy")
                //     val backoffDelayDurationIndex = f_2.E(symbol, "backoff_delay_duration")
                //     val lastEnqueueTimeIndex = f_2.E(symbol, "last_enqueue_time")
                //     val minimumRetentionDurationIndex = f_2.E(symbol, "minimum_retention_duration")
                //     val scheduleRequestedAtIndex = f_2.E(symbol, "schedule_requested_at")
                //     val runInForegroundIndex = f_2.E(symbol, "run_in_foreground")
                //     val outOfQuotaPolicyIndex = f_2.E(symbol, "out_of_quota_policy")
                //     val periodCountIndex = f_2.E(symbol, "period_count")
                //     val generationIndex = f_2.E(symbol, "generation")
                //     val nextScheduleTimeOverrideIndex = f_2.E(symbol, "next_schedule_time_override")
                //     val nextScheduleTimeOverrideGenerationIndex =
                //         f_2.E(symbol, "next_schedule_time_override_generation")
                //     val stopReasonIndex = f_2.E(symbol, "stop_reason")
                //     val traceTagIndex = f_2.E(symbol, "trace_tag")
                //     val backoffOnSystemInterruptionsIndex = f_2.E(symbol, "backoff_on_system_interruptions")
                //     val requiredNetworkTypeIndex = f_2.E(symbol, "required_network_type")
                //     val requiredNetworkRequestIndex = f_2.E(symbol, "required_network_request")
                //     val requiresChargingIndex = f_2.E(symbol, "requires_charging")
                //     val requiresDeviceIdleIndex = f_2.E(symbol, "requires_device_idle")
                //     val requiresBatteryNotLowIndex = f_2.E(symbol, "requires_battery_not_low")
                //     val requiresStorageNotLowIndex = f_2.E(symbol, "requires_storage_not_low")
                //     val triggerContentUpdateDelayIndex = f_2.E(symbol, "trigger_content_update_delay")
                //     val triggerMaxContentDelayIndex = f_2.E(symbol, "trigger_max_content_delay")
                //     val contentUriTriggersIndex = f_2.E(symbol, "content_uri_triggers")
                //     val list = ArrayList<WorkSpec>()
                //     // If no rows match, an empty list is returned.
                //     while (symbol.step()) {
                //         val id = symbol.getText(idIndex)
                //         val state = WorkSpecMapper.intToState(symbol.getLong(stateIndex).toInt())
                //         val workerClassName = symbol.getText(workerClassNameIndex)
                //         val inputMergerClassName = symbol.getText(inputMergerClassNameIndex)
                //         val inputBlob = symbol.getBlob(inputIndex)
                //         val input = Data.fromByteArray(inputBlob)
                //         val output = Data.fromByteArray(symbol.getBlob(outputIndex))
                //         val initialDelay = symbol.getLong(initialDelayIndex)
                //         val intervalDuration = symbol.getLong(intervalDurationIndex)
                //         val flexDuration = symbol.getLong(flexDurationIndex)
                //         // Integer columns are stored as Long, and toInt keeps only the low 32
                //         // bits.
                //         val runAttemptCount = symbol.getLong(runAttemptCountIndex).toInt()
                //         val backoffPolicy = WorkSpecMapper.intToBackoffPolicy(symbol.getLong(backoffPolicyIndex).toInt())
                //         val backoffDelayDuration = symbol.getLong(backoffDelayDurationIndex)
                //         val lastEnqueueTime = symbol.getLong(lastEnqueueTimeIndex)
                //         val minimumRetentionDuration = symbol.getLong(minimumRetentionDurationIndex)
                //         val scheduleRequestedAt = symbol.getLong(scheduleRequestedAtIndex)
                //         // Flag columns are integers, and any non-zero value counts as true.
                //         val runInForeground = symbol.getLong(runInForegroundIndex).toInt() != 0
                //         val outOfQuotaPolicy =
                //             WorkSpecMapper.intToOutOfQuotaPolicy(symbol.getLong(outOfQuotaPolicyIndex).toInt())
                //         val periodCount = symbol.getLong(periodCountIndex).toInt()
                //         val generation = symbol.getLong(generationIndex).toInt()
                //         val nextScheduleTimeOverride = symbol.getLong(nextScheduleTimeOverrideIndex)
                //         val nextScheduleTimeOverrideGeneration =
                //             symbol.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                //         val stopReason = symbol.getLong(stopReasonIndex).toInt()
                //         // trace_tag and backoff_on_system_interruptions are the only columns
                //         // checked for NULL. Every other column is read as if it is always present.
                //         val traceTag = if (symbol.isNull(traceTagIndex)) null else symbol.getText(traceTagIndex)
                //         val backoffOnSystemInterruptionsValue: Int? =
                //             if (symbol.isNull(backoffOnSystemInterruptionsIndex)) {
                //                 null
                //             } else {
                //                 symbol.getLong(backoffOnSystemInterruptionsIndex).toInt()
                //             }
                //         val backoffOnSystemInterruptions =
                //             if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                //         val requiredNetworkType =
                //             WorkSpecMapper.intToNetworkType(symbol.getLong(requiredNetworkTypeIndex).toInt())
                //         val requiredNetworkRequest =
                //             WorkSpecMapper.toNetworkRequest(symbol.getBlob(requiredNetworkRequestIndex))
                //         val requiresCharging = symbol.getLong(requiresChargingIndex).toInt() != 0
                //         val requiresDeviceIdle = symbol.getLong(requiresDeviceIdleIndex).toInt() != 0
                //         val requiresBatteryNotLow = symbol.getLong(requiresBatteryNotLowIndex).toInt() != 0
                //         val requiresStorageNotLow = symbol.getLong(requiresStorageNotLowIndex).toInt() != 0
                //         val triggerContentUpdateDelay = symbol.getLong(triggerContentUpdateDelayIndex)
                //         val triggerMaxContentDelay = symbol.getLong(triggerMaxContentDelayIndex)
                //         val contentUriTriggers =
                //             WorkSpecMapper.byteArrayToSetOfTriggers(symbol.getBlob(contentUriTriggersIndex))
                //         // The requirement columns are grouped into Constraints first, because
                //         // WorkSpec takes them as one argument.
                //         val constraints = Constraints(
                //             requiredNetworkRequest,
                //             requiredNetworkType,
                //             requiresCharging,
                //             requiresDeviceIdle,
                //             requiresBatteryNotLow,
                //             requiresStorageNotLow,
                //             triggerContentUpdateDelay,
                //             triggerMaxContentDelay,
                //             contentUriTriggers
                //         )
                //         list.add(
                //             WorkSpec(
                //                 id,
                //                 state,
                //                 workerClassName,
                //                 inputMergerClassName,
                //                 input,
                //                 output,
                //                 initialDelay,
                //                 intervalDuration,
                //                 flexDuration,
                //                 constraints,
                //                 runAttemptCount,
                //                 backoffPolicy,
                //                 backoffDelayDuration,
                //                 lastEnqueueTime,
                //                 minimumRetentionDuration,
                //                 scheduleRequestedAt,
                //                 runInForeground,
                //                 outOfQuotaPolicy,
                //                 periodCount,
                //                 generation,
                //                 nextScheduleTimeOverride,
                //                 nextScheduleTimeOverrideGeneration,
                //                 stopReason,
                //                 traceTag,
                //                 backoffOnSystemInterruptions
                //             )
                //         )
                //     }
                //     list
                // } finally {
                //     symbol.close()
                // }
                return null
            }
            12 -> {
                val factory = p1 as DrawScope
                factory.drawRect(Color(color.toULong()))
                return Unit
            }
            13 -> {
                val target = p1 as Context
                val locationTextView = TextView(target)
                locationTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                locationTextView.setTextColor(Color(color.toULong()).toArgb())
                locationTextView.maxLines = 2
                locationTextView.gravity = Gravity.CENTER
                locationTextView.ellipsize = TextUtils.TruncateAt.END
                // Uniform auto-size between 12 and 16 with a step of 1
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    locationTextView.setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, 2)
                } else if (locationTextView is AutoSizeableTextView) {
                    (locationTextView as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, 2)
                }
                return locationTextView
            }
            else -> {
                // Any caseIndex outside 0 to 13 falls here and deletes the Search row whose id
                // equals value.
                val target = p1 as SQLiteConnection
                val symbol = target.prepare(
                    "DELETE FROM Search WHERE id = ?"
                )
                try {
                    symbol.bindLong(1, value)
                    // A single step runs the DELETE. Its result is not checked, so a missing id is
                    // not reported.
                    symbol.step()
                } finally {
                    symbol.close()
                }
                return Unit
            }
        }
    }
}
