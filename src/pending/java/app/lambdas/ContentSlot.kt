/*
 * Keeps the suspended state of a pointer wait. owner, holder and helper hold values across the
 * suspension, and invokeSuspend records the result, flags label and re-enters
 * PointerWaits.awaitRelease with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pointer.PointerChange

// Continuation of PointerWaits.awaitRelease; the sign bit of label marks a resumed call.
class ContentSlot(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: PointerChange? = null
    var holder: kotlin.jvm.internal.j0_2? = null
    var helper: kotlin.jvm.internal.f0_2? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PointerWaits.awaitRelease(null, 0L, this)
    }
}
