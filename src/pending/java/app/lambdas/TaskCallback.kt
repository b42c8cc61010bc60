/*
 * Keeps a suspended PointerWaits.awaitMove call. owner holds the PointerScope and holder a LongRef
 * across the suspension, and invokeSuspend stores the delivered result, flags label and re-enters
 * awaitMove with this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import pointer.PointerScope

// Continuation of PointerWaits.awaitMove; the sign bit of label marks a resumed call.
class TaskCallback(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: PointerScope? = null
    var holder: Ref.LongRef? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PointerWaits.awaitMove(null, 0L, this)
    }
}
