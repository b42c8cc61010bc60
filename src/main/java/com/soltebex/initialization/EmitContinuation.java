/*
 * A coroutine continuation that lets TaggedFlowCollector.emit suspend and later resume: it stores
 * the resumed result and re-enters emit with itself.
 */
package com.soltebex.initialization;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaggedFlowCollector owner;

    public EmitContinuation(TaggedFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so label still holds the saved step and also
        // marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
