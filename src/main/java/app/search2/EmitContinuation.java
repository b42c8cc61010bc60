/*
 * Keeps the resume state of a suspended TaskFlowCollector.emit call and re-enters emit when
 * resumed.
 */
package app.search2;

import com.soltebex.initialization.TaskFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final TaskFlowCollector this$0;

    public EmitContinuation(TaskFlowCollector collector, Continuation continuation2) {
        super(continuation2);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
