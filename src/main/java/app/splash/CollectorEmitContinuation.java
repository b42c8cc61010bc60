/*
 * Keeps a suspended MappingCollector.emit call's result and resume label; on resumption it stores
 * the outcome and re-enters emit with this object.
 */
package app.splash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui.MappingCollector;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public CollectorEmitContinuation(MappingCollector collector2, Continuation completion) {
        super(completion);
        this.collector = collector2;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit flags a resumption, so label 2 becomes -2147483646 and its low bits still
        // give the state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
