/*
 * Kotlin continuation for MapDataClient.fetchLegends: on resumption it stores the result and
 * re-enters fetchLegends with itself.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapDataClient owner;

    public FirstSuspendState(MapDataClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets fetchLegends tell a resumption from a fresh call and reuse
        // this state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLegends(this);
    }
}
