/*
 * Continuation bound to a StateHolder, carrying the resumed value and label bits between
 * suspensions of StateHolder.execute.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final StateHolder owner;
    public Object result;
    public int labelBits;

    public SuspendContinuation(StateHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resumed value, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit and leaves the lower bits intact, for example labelBits 1 becomes
        // 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
