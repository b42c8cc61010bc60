/*
 * Packs twelve small suspend transforms into one class, chosen by caseIndex. Callers use it as a
 * two-argument function taking a value and a continuation. invoke calls create to build a fresh
 * instance with the same caseIndex holding that value in input, then runs invokeSuspend on it at
 * once. Cases 0 to 6 return a changed copy of an ApplicationData, InteractiveMapSettings,
 * PaywallData or UserData message, and cases 0 and 1 match the transforms in
 * AppDataRepository.updateLaunchCounts. The remaining cases either return a Boolean test on a
 * state value or log and return Unit, and none of them suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import android.os.Build
import android.util.Log
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.PaywallData
import com.zenvitix.marine.UserData
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.runtime.Recomposer.State as RecomposerState
import androidx.paging.PageEvent
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.Final
import kotlin.collections.IndexedValue

// SuspendLambda is internal to the standard library, hence the file-level suppressions.
class ApplicationDataUpdateLambda(
    arity: Int,
    @JvmField val caseIndex: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create before invokeSuspend runs; each case casts it to its own expected type, so a
     * value of the wrong type throws ClassCastException.
     */
    @JvmField
    var input: Any? = null

    /**
     * Every branch computes its value directly and never returns COROUTINE_SUSPENDED, so one call
     * finishes the work.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure result passed in is rethrown before input is touched; invoke always passes
        // Result.success(Unit).
        result.getOrThrow()
        return when (caseIndex) {
            0 -> {
                val input = this.input as ApplicationData
                val builder = input.toBuilder()
                // A stored launchCount of 4 comes back as 5; at Int.MAX_VALUE the addition wraps
                // to Int.MIN_VALUE.
                builder.setLaunchCount(input.launchCount + 1)
                builder.build()
            }

            1 -> {
                val input = this.input as ApplicationData
                val builder = input.toBuilder()
                builder.setResettableLaunchCount(input.resettableLaunchCount + 1)
                builder.build()
            }

            2 -> {
                val input = this.input as ApplicationData
                val builder = input.toBuilder()
                // Only the resettable counter returns to 0 and launchCount is kept, so after a
                // reset the two counters differ.
                builder.setResettableLaunchCount(0)
                builder.build()
            }

            3 -> {
                val input = this.input as ApplicationData
                val builder = input.toBuilder()
                builder.setHasShownFavoriteTips()
                builder.build()
            }

            4 -> {
                val builder = (input as InteractiveMapSettings).toBuilder()
                builder.setHasDisplayedOnBoarding()
                builder.build()
            }

            5 -> {
                val builder = (input as PaywallData).toBuilder()
                // Stores the current wall-clock time in whole seconds since the epoch, read when
                // the transform runs.
                builder.setLastPopupDisplay(Instant.now().epochSecond)
                builder.build()
            }

            6 -> {
                val builder = (input as UserData).toBuilder()
                // Clears every field, so the result is an empty UserData message.
                builder.clear()
                builder.build()
            }

            // True only when the recomposer state is ShutDown; every other state gives false.
            7 -> (this.input as RecomposerState) == RecomposerState.ShutDown
            8 -> {
                Log.e(
                    "FirebaseSessions",
                    "Error failed to fetch the remote configs: " + (input as String)
                )
                // Returns Unit after logging the error text appended to a fixed prefix.
                Unit
            }

            // True for any non-null IndexedValue and false for null; its index and value are not
            // inspected.
            9 -> (input as IndexedValue<*>?) != null
            10 -> {
                val event = this.input as PageEvent<*>
                // 2 is the value of Log.VERBOSE, matching the Log.v call below.
                val logLevel = 2
                // The event is only turned into text and logged when verbose logging is enabled
                // for the Paging tag.
                if (Build.ID != null && Log.isLoggable("Paging", logLevel)) {
                    Log.v("Paging", "Sent $event", null)
                }
                Unit
            }
            else -> (input as DataStoreState<*>?) !is Final<*>
        }
    }

    /**
     * Builds a new instance with the same caseIndex and stores obj as its input; every branch
     * passes arity 2 whatever this instance's arity is.
     */
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            0 -> {
                ApplicationDataUpdateLambda(2, 0, completion as Continuation<Any?>).also { it.input = obj }
            }
            1 -> {
                ApplicationDataUpdateLambda(2, 1, completion as Continuation<Any?>).also { it.input = obj }
            }
            2 -> {
                ApplicationDataUpdateLambda(2, 2, completion as Continuation<Any?>).also { it.input = obj }
            }
            3 -> {
                ApplicationDataUpdateLambda(2, 3, completion as Continuation<Any?>).also { it.input = obj }
            }
            4 -> {
                ApplicationDataUpdateLambda(2, 4, completion as Continuation<Any?>).also { it.input = obj }
            }
            5 -> {
                ApplicationDataUpdateLambda(2, 5, completion as Continuation<Any?>).also { it.input = obj }
            }
            6 -> {
                ApplicationDataUpdateLambda(2, 6, completion as Continuation<Any?>).also { it.input = obj }
            }
            7 -> {
                ApplicationDataUpdateLambda(2, 7, completion as Continuation<Any?>).also { it.input = obj }
            }
            8 -> {
                ApplicationDataUpdateLambda(2, 8, completion as Continuation<Any?>).also { it.input = obj }
            }
            9 -> {
                ApplicationDataUpdateLambda(2, 9, completion as Continuation<Any?>).also { it.input = obj }
            }
            10 -> {
                ApplicationDataUpdateLambda(2, 10, completion as Continuation<Any?>).also { it.input = obj }
            }
            else -> {
                // Any unmatched caseIndex becomes 11, which invokeSuspend handles in its else
                // branch.
                ApplicationDataUpdateLambda(2, 11, completion as Continuation<Any?>).also { it.input = obj }
            }
        }

    /**
     * p1 is the value and p2 the continuation; each branch casts p1 to the type its case expects,
     * so a mismatch throws ClassCastException before create runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            0 -> (create(p1 as ApplicationData, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            1 -> (create(p1 as ApplicationData, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            2 -> (create(p1 as ApplicationData, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            3 -> (create(p1 as ApplicationData, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            4 -> (create(p1 as InteractiveMapSettings, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            5 -> (create(p1 as PaywallData, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            6 -> (create(p1 as UserData, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            7 -> (create(p1 as RecomposerState, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(
                Result.success(Unit)
            )

            8 -> {
                (create(p1 as String, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(Result.success(Unit))
                // Cases 8 and 10 discard the result of invokeSuspend and return Unit explicitly.
                Unit
            }
            // Unlike the other cases, the cast accepts null here, and invokeSuspend then returns
            // false.
            9 -> (create(
                p1 as IndexedValue<*>?,
                p2 as Continuation<*>
            ) as ApplicationDataUpdateLambda).invokeSuspend(Result.success(Unit))
            10 -> {
                (create(p1 as PageEvent<*>, p2 as Continuation<*>) as ApplicationDataUpdateLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(
                p1 as DataStoreState<*>,
                p2 as Continuation<*>
            ) as ApplicationDataUpdateLambda).invokeSuspend(Result.success(Unit))
        }
}
