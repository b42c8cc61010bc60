/*
 * Suspension record for MappingCollector.emit: it keeps the collector, the value it was resumed
 * with and a state word, and calls emit again when resumed.
 */
package app.forecast.flow;

import app.ui.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final MappingCollector collector;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Each resume sets the top bit of state, then calls emit with a null value and this
        // object.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
