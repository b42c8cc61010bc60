package coroutine;

import continuation.Continuation2;

/**
 * Continuation state for fetchLegends. Resuming stores the result, sets the sign bit of label,
 * then re-enters fetchLegends with this state.
 */
public final class FirstSuspendState extends Continuation2 {
    public Object result;
    public int label;
    public final MapDataClient owner;

    public FirstSuspendState(MapDataClient owner, Continuation2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLegends(this);
    }
}
