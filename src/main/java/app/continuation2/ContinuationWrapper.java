/*
 * Coroutine continuation for ReferenceContentViewModel.loadReferenceContent. It keeps the value it
 * was resumed with and the state label, then calls back into that method with itself so the
 * suspended work can go on.
 */
package app.continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReferenceContentViewModel owner;

    public ContinuationWrapper(ReferenceContentViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // sign bit marks a resumption for the owner's state machine
        this.label |= 0x80000000;
        // Passing this wrapper back lets loadReferenceContent read result and label and pick the
        // step at which to resume.
        return this.owner.loadReferenceContent(this);
    }
}
