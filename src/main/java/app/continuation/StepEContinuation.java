package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserRepository.getUserReference: invokeSuspend stores the result, flags the
 * resume, and re-enters getUserReference with this frame.
 */
public final class StepEContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository owner;

    public StepEContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        label |= 0x80000000;
        return owner.getUserReference(this);
    }
}
