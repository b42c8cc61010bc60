/*
 * Holds the resume state for SwitchingFlowCollector.emit: result receives the awaited value, and
 * invokeSuspend calls emit again on the captured collector with this object.
 */
package app.state;

import app.flow.SwitchingFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;
    public FlowEmitContinuationA(SwitchingFlowCollector switchingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the next emit call as a resumption that goes on using this
        // object.
        this.label |= Integer.MIN_VALUE;
        SwitchingFlowCollector switchingFlowCollector= this.collector;
        return switchingFlowCollector.emit(null, this);
    }
}
