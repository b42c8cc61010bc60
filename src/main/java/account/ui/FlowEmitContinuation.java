/*
 * Resume frame for SwitchingFlowCollector.emit: it records the resumed result, sets the sign bit
 * of label so emit recognises a resumption, and calls emit again with a null value and this frame.
 */
package account.ui;

import app.flow.SwitchingFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final SwitchingFlowCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation completion) {
        super(completion);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
