package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserRepository.getUserBoat: invokeSuspend stores the result, flags the resume,
 * and re-enters getUserBoat with this frame.
 */
public final class StepDContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository owner;

    public StepDContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        label |= 0x80000000;
        return owner.getUserBoat(null, this);
    }
}
