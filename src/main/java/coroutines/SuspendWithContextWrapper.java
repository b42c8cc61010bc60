/*
 * Minimal continuation bound to an explicit coroutine context; on resume it rethrows a failed
 * result through throwOnFailure and otherwise returns the resumed value unchanged.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWithContextWrapper extends ContinuationImpl {

    public SuspendWithContextWrapper(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
