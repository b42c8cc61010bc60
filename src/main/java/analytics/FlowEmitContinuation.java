/*
 * Holds the suspended state of a MappingCollector.emit call; resuming stores the outcome and calls
 * emit again with this object so it can carry on.
 */
package analytics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui.MappingCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(MappingCollector collector2, Continuation completion) {
        super(completion);
        this.collector = collector2;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the sign bit marks a resumption: label 1 becomes -2147483647, and the low bits
        // still hold the state number.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
