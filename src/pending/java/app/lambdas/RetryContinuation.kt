/*
 * Keeps a suspended ScrollOps.scrollBy call. consumed carries a FloatRef across the suspension,
 * and invokeSuspend stores the delivered result, flags label and re-enters scrollBy with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of ScrollOps.scrollBy; the sign bit of label marks a resumed call.
class RetryContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var consumed: Ref.FloatRef? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ScrollOps.scrollBy(null, 0f, this)
    }
}
