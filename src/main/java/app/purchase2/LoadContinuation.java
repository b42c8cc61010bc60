/*
 * Resumption state for BaseStateViewModel.loadSelected. invokeSuspend stores the result and sets
 * the sign bit of label, then re-enters loadSelected with itself so that the method can resume
 * where it suspended.
 */
package app.purchase2;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BaseStateViewModel viewModel;

    public LoadContinuation(BaseStateViewModel baseStateViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = baseStateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSelected(this);
    }
}
