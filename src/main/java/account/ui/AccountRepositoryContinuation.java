/*
 * Resume frame for SubscriptionViewModel.loadSubscription: it keeps the resumed result, sets the
 * sign bit of label to mark a resumption, and re-enters loadSubscription with a null first
 * argument and this frame.
 */
package account.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRepositoryContinuation extends ContinuationImpl {
    public final SubscriptionViewModel viewModel;
    public int label;
    public Object result;

    public AccountRepositoryContinuation(SubscriptionViewModel subscriptionViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSubscription(null, this);
    }
}
