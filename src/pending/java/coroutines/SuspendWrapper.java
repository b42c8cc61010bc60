package coroutines;

import continuations.Continuation2;

import runtime.ResultKt;

import suspendimpl.RestrictedContinuationBase;

public final class SuspendWrapper extends RestrictedContinuationBase {
    public SuspendWrapper(Continuation2 continuation) {
        super(continuation);
    }


    /**
     * A failed result is rethrown. A successful one is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
