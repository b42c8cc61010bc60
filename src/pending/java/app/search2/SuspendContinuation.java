package app.search2;

import continuation.Continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SearchViewModel L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SearchViewModel this$0;

    public SuspendContinuation(SearchViewModel searchViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; search then continues from the saved label with the
        // stored result.
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.search(this.this$0, null, this);
    }
}
