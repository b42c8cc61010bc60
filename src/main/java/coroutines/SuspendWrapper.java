/*
 * Continuation with no context of its own whose invokeSuspend rethrows a failed result and
 * otherwise passes the resumed value straight through.
 */
package coroutines;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class SuspendWrapper extends RestrictedContinuationImpl {
    public SuspendWrapper(Continuation continuation) {
        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
