/*
 * Holds state for resuming OffsetAnimations.animate. invokeSuspend saves the result, sets label's
 * top bit and calls animate again with null, 0L and this frame. holder and ref are stored here but
 * not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendEntryContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var holder: AnimatableOffset? = null

    @JvmField
    var ref: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return OffsetAnimations.animate(null, 0L, this)
    }
}
