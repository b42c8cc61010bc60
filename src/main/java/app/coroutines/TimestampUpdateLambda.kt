@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.zenvitix.marine.ApplicationData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the standard library, hence the file-level suppressions.
class TimestampUpdateLambda(
    @JvmField val timestamp: Long,
    @JvmField val caseIndex: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var input: Any? = null

    /**
     * Case 0 writes the captured value into a copy of the data as the last known app version (its
     * one long field). Every other case scrolls the nested-scroll scope by the captured value as a
     * packed Offset, as user input.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return when (caseIndex) {
            0 -> {
                val input = this.input as ApplicationData
                val builder = input.toBuilder()
                builder.setLastKnownAppVersion(timestamp)
                builder.build()
            }
            else -> {
                val state = (input as NestedScrollScope)
                state.scrollBy(Offset(timestamp), NestedScrollSource.UserInput)
                Unit
            }
        }
    }

    /**
     * The captured timestamp is copied into the new instance, so each run writes the value given
     * at construction.
     */
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            0 -> {
                TimestampUpdateLambda(timestamp, 0, completion as Continuation<Any?>).also { it.input = obj }
            }
            else -> {
                // Any nonzero caseIndex is normalised to 1.
                TimestampUpdateLambda(timestamp, 1, completion as Continuation<Any?>).also {
                    it.input = obj
                }
            }
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            0 -> (create(p1 as ApplicationData, p2 as Continuation<*>) as TimestampUpdateLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1 as NestedScrollScope, p2 as Continuation<*>) as TimestampUpdateLambda).invokeSuspend(Result.success(Unit))
                // Returns Unit whatever the body produced.
                Unit
            }
        }
}
