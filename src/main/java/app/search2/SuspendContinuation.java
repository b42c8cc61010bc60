/*
 * Keeps the resume state of a suspended SearchViewModel.search call and re-enters search when
 * resumed.
 */
package app.search2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SearchViewModel L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SearchViewModel this$0;

    public SuspendContinuation(SearchViewModel searchViewModel, Continuation continuation2) {
        super(continuation2);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then calls search again with a
        // null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
