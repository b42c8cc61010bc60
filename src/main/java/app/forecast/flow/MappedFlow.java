/*
 * Cold Flow whose collect chooses a strategy by kind: kind 0 collects a FlowWrapper through a
 * MappingCollector, and any other kind combines an array of flows. Both branches return
 * COROUTINE_SUSPENDED unchanged so the caller suspends, and they return Unit once collection
 * finishes.
 */
package app.forecast.flow;

import app.flow.FlowWrapper;
import kotlin.Unit;
import app.ui.MappingCollector;
import app.ui.state.CollectingSuspendFunction;
import app.ui4.EdgeEffects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class MappedFlow implements Flow {

    public final int kind;
    /**
     * Holds a FlowWrapper for kind 0 and a Flow[] for any other kind; the cast in collect throws
     * if these disagree.
     */
    public final Object source;

    public MappedFlow(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                Object collect = ((FlowWrapper) this.source).collect(new MappingCollector(collector, 29), continuation2);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                Flow[] flowArr = (Flow[]) this.source;
                // combineInternal waits for each flow in the array to emit once, then passes the
                // latest values to the transform. EdgeEffects serves as the array factory and
                // CollectingSuspendFunction as the transform.
                Object combined = CombineKt.combineInternal(collector, flowArr, new EdgeEffects(flowArr, 3), new CollectingSuspendFunction(3, 1, null), continuation2);
                if (combined == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combined;
                }
                return Unit.INSTANCE;
        }
    }

}
