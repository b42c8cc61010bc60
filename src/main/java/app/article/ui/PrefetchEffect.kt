// SuspendLambda is internal to the standard library, hence the file-level suppressions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package app.article.ui

// import app.dispatch.y1_2 (kind 0, kept as a comment below)
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
// import scroll.ListScrollAction (kind 0, kept as a comment below)
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda with two bodies chosen by kind. Kind 0 runs a ListScrollAction through store.c.
 * Kind 1 scrolls the list to item 1 (scrollToItem(1, 0)), but only when its first visible item index is above 0.
 */
class PrefetchEffect(
    @JvmField val store: LazyListState,
    continuation: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val kind: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    /**
     * The copy keeps kind, so it runs the same body as the original.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return when (kind) {
            0 -> PrefetchEffect(store, completion as kotlin.coroutines.Continuation<Any?>, 0)
            else -> PrefetchEffect(store, completion as kotlin.coroutines.Continuation<Any?>, 1)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val currentKind = kind
        val coroutineScope = scope as CoroutineScope
        val completion = continuation as kotlin.coroutines.Continuation<Any?>
        return when (currentKind) {
            // Each invoke runs a fresh copy, so label starts at 0 and no progress is shared
            // between runs.
            0 -> (create(coroutineScope, completion) as PrefetchEffect).invokeSuspend(Result.success(Unit))
            else -> (create(coroutineScope, completion) as PrefetchEffect).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentKind = kind
        var outcome: Any? = Unit
        val listState = this.store
        when (currentKind) {
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentLabel = this.label
                // Label 0 marks the first entry and 1 marks a resume after suspension. Any other
                // value is rejected.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // scroll.ListScrollAction kind 11, the block run under the list's scroll, stands in no file and
                    // no line shows its body, so the scroll stays as a comment; nothing constructs kind 0.
                    // this.label = 1
                    // val task = ListScrollAction(11, null, listState)
                    // val scrollResult = listState.c(y1_2.Default, task, this)
                    // // Returns COROUTINE_SUSPENDED only when store.c suspended, and Unit otherwise.
                    // if ((if (scrollResult !== suspended) outcome else scrollResult) === suspended) {
                    //     outcome = suspended
                    // }
                }
                return outcome
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // When the index is 0, the scroll is never called, label stays 0 and Unit is
                    // returned.
                    if (listState.firstVisibleItemIndex > 0) {
                        this.label = 1
                        if (suspend { listState.scrollToItem(1, 0) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
        }
    }
}
