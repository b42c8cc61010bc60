package coroutine;

import continuation.Continuation2;

/**
 * Continuation state for fetchParameters. Resuming stores the result, sets the sign bit of label,
 * then re-enters fetchParameters with this state.
 */
public final class SecondSuspendState extends Continuation2 {
    public Object result;
    public int label;
    public final MapDataClient owner;

    public SecondSuspendState(MapDataClient owner, Continuation2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchParameters(this);
    }
}
