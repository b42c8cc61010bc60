/*
 * Coroutine body with two variants acting on a BoatFilterViewModel. Kind 0 sets the model's errors
 * holder to null, and any other kind sets its UI states to a ProfilePatchState with isPatched
 * false. invoke makes a fresh copy through create and runs invokeSuspend on it at once, so each
 * call starts from new state. create keeps kind 0 and maps every other kind to 1.
 */
package app.search3;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ProfileUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final BoatFilterViewModel state;

    public ProfileUpdateContinuation(BoatFilterViewModel view, kotlin.coroutines.Continuation continuation, int variant) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.kind = variant;
        this.state = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation current) {
        // invoke and invokeSuspend only test 0 against non-zero, so folding other kinds into 1
        // keeps the behaviour.
        switch (this.kind) {
            case 0:
                return new ProfileUpdateContinuation(this.state, current, 0);
            default:
                return new ProfileUpdateContinuation(this.state, current, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuationArg;

        switch (variant) {
            case 0:
                {
                    // Runs a fresh copy straight through. The body never suspends, so Unit.INSTANCE is
                    // always the result.
                    ProfileUpdateContinuation instance = (ProfileUpdateContinuation) this.create(scope, cont);
                    Object value = Unit.INSTANCE;
                    instance.invokeSuspend(value);
                    return value;
                }
            default:
                {
                    ProfileUpdateContinuation instance = (ProfileUpdateContinuation) this.create(scope, cont);
                    Object value = Unit.INSTANCE;
                    instance.invokeSuspend(value);
                    return value;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.kind;
        Object value = Unit.INSTANCE;
        // Rethrows if a failed result was passed in; invoke passes Unit.INSTANCE, so that path
        // goes straight on.
        ResultKt.throwOnFailure(result);

        switch (variant) {
            case 0:
                state.get_errors().setValue(null);
                break;
            default:
                state.get_uiStates().setValue(new ProfilePatchState(false));
                break;
        }

        return value;
    }
}
