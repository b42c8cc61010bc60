/*
 * When the coroutine library resumes this continuation, invokeSuspend stores the delivered value
 * in result and sets the top bit of label. It then re-enters collector.emit with a null value and
 * this object, marking the call as a resumption.
 */
package app.coroutines;

import app.ui.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of a suspended MappingCollector.emit call.
public final class EmitSuspendI extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitSuspendI(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
