package app.subscription;

import suspend.ContinuationBase;

public final class SecondSubscriptionContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SubscriptionRepository this$0;

    public SecondSubscriptionContinuation(SubscriptionRepository subscriptionRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumed call, so stopRenewal reads its state from this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stopRenewal(null, null, this);
    }
}
