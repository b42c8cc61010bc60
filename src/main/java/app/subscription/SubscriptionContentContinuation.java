/*
 * Holds the state for resuming SubscriptionRepository.fetchSubscription, including one
 * SubscriptionContent kept across the suspension.
 */
package app.subscription;

import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContentContinuation extends ContinuationImpl {
    /**
     * Holds the SubscriptionContent that fetchSubscription saves before suspending.
     */
    public SubscriptionContent L$0;
    public int label;
    public Object result;
    public final SubscriptionRepository this$0;

    public SubscriptionContentContinuation(SubscriptionRepository subscriptionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resume, so fetchSubscription reads its saved state
        // here rather than its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSubscription(null, this);
    }
}
