package app.map;

import app.ui.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;



    public EmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks that emit is being resumed with this continuation.
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }

}
