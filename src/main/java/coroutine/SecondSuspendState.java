/*
 * Kotlin continuation for MapDataClient.fetchParameters: on resumption it stores the result and
 * re-enters fetchParameters with itself.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapDataClient owner;

    public SecondSuspendState(MapDataClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets fetchParameters tell a resumption from a fresh call and reuse
        // this state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchParameters(this);
    }
}
