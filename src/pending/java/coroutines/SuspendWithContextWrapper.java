package coroutines;

import continuations.Continuation2;
import continuations.CoroutineContext;

import runtime.ResultKt;

import suspendimpl.ContinuationBase;

public final class SuspendWithContextWrapper extends ContinuationBase {

    public SuspendWithContextWrapper(Continuation2 continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }


    /**
     * Same as SuspendWrapper, but with an explicit coroutine context: failures are thrown and
     * successes pass through.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
