/*
 * Runs pointer-gesture waits as restricted suspending lambdas over a PointerScope, with kind
 * choosing the wait. Kinds 0 and 1 wait for a change at least 40 ms later than a given change and
 * return it. Kind 2 waits for a drag to start and reports Drag, Up or Cancel. invoke builds a
 * fresh copy through create, which stores the PointerScope in scope, and starts it with a success
 * result. label, scope and mark carry state across each suspension, so a resumed call re-enters
 * invokeSuspend at the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas

import callbacks.SlopCallback
import collections.ListOps
import drag.DragOutcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import pointer.PointerChange
import pointer.PointerChangeChecks
import pointer.PointerScope

class TimedSuspendLambda : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first suspension and 1 after it; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    var label = 0
    var scope: Any? = null
    val kind: Int
    /**
     * Holds the deadline for kinds 0 and 1 while suspended; for kind 2 it is the value handed to
     * awaitDragStart.
     */
    var mark = 0L
    val source: Any?

    constructor(mark: Long, offset: Ref.LongRef, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        this.mark = mark
        source = offset
    }

    /**
     * Only kinds 0 and 1 read source as a PointerChange; any other kind takes the drag branch,
     * which casts source to Ref.LongRef.
     */
    constructor(change: PointerChange, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        source = change
    }

    /**
     * Copies kind and source into a new instance, plus mark for kind 2, and stores the received
     * value as its scope. Kinds 0 and 1 need no copied mark, since they compute their deadline on
     * the first run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> TimedSuspendLambda(source as PointerChange, completion as Continuation<Any?>, 0).also { it.scope = value }
            1 -> TimedSuspendLambda(source as PointerChange, completion as Continuation<Any?>, 1).also { it.scope = value }
            else -> TimedSuspendLambda(mark, source as Ref.LongRef, completion as Continuation<Any?>).also { it.scope = value }
        } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as PointerScope, p2 as Continuation<*>) as TimedSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val deadline: Long
                val scope: PointerScope
                var event: PointerChange
                // On resume the delivered change is checked first, so a change that is late enough
                // is returned without another wait.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deadline = mark
                    scope = this.scope as PointerScope
                    event = result.getOrThrow() as PointerChange
                    if (event.timeMillis >= deadline) return event
                } else {
                    result.getOrThrow()
                    scope = this.scope as PointerScope
                    val timeout = (source as PointerChange).timeMillis
                    scope.viewConfig()
                    // Example: a first change at 1000 ms gives a deadline of 1040. Changes at 1016
                    // and 1032 loop again, and one at 1048 is returned.
                    deadline = 40L + timeout
                }
                // Waits for the next change that is at least 40 ms after the first one.
                do {
                    // scope, mark and label are saved before each wait so that a resumed call
                    // finds the deadline and the step it stopped at.
                    this.scope = scope
                    mark = deadline
                    label = 1
                    val next = PointerAwait.nextChange(scope, this, 3)
                    if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    event = next as PointerChange
                } while (event.timeMillis < deadline)
                event
            }
            1 -> {
                // Differs from kind 0 only in reading scope before the label check; the waiting
                // loop and the 40 ms deadline are the same.
                val scope = this.scope as PointerScope
                val deadline: Long
                var event: PointerChange
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deadline = mark
                    event = result.getOrThrow() as PointerChange
                    if (event.timeMillis >= deadline) return event
                } else {
                    result.getOrThrow()
                    val timeout = (source as PointerChange).timeMillis
                    scope.viewConfig()
                    deadline = 40L + timeout
                }
                do {
                    this.scope = scope
                    mark = deadline
                    label = 1
                    val next = PointerAwait.nextChange(scope, this, 3)
                    if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    event = next as PointerChange
                } while (event.timeMillis < deadline)
                event
            }
            else -> {
                // box is handed to the SlopCallback and read again after the wait to decide the
                // outcome.
                val box = source as Ref.LongRef
                val scope: PointerScope
                val immediate: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = this.scope as PointerScope
                    immediate = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = this.scope as PointerScope
                    val callback = SlopCallback(box, 13)
                    this.scope = scope
                    label = 1
                    // mark is passed through unchanged. On COROUTINE_SUSPENDED, label stays 1 so
                    // the resumed call takes the outcome from result.
                    immediate = PointerWaits.awaitDragStart(scope, mark, callback, this)
                    if (immediate === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Drag is reported only when a change came back and box, masked by
                // 0x7fffffff7fffffffL, differs from the fixed constant. A null change or a
                // matching box falls through to inspect the current event.
                if (immediate as PointerChange? != null && (box.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    DragOutcome.Drag
                } else {
                    // With no drag, the change that ListOps.pick selects from the scope's current
                    // event decides the outcome: an up change is consumed and gives Up, and
                    // anything else gives Cancel.
                    val finished = ListOps.pick(scope.node.currentEvent.changes as List<*>) as PointerChange
                    if (PointerChangeChecks.isUp(finished)) {
                        finished.consume()
                        DragOutcome.Up
                    } else {
                        DragOutcome.Cancel
                    }
                }
            }
        }
    }
}
