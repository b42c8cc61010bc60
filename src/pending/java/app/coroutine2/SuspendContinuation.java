package app.coroutine2;

import du.e_2;

import fu.c_2;

public final class SuspendContinuation extends c_2 {

    public final StateHolder owner;
    public Object result;
    public int labelBits;

    public SuspendContinuation(StateHolder owner, e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resumed value, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this continuation as resumed; the OR keeps the lower bits of
        // labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
