/*
 * Holds the state for resuming SubscriptionRepository.restartRenewal, which it re-enters from
 * invokeSuspend.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstSubscriptionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionRepository this$0;

    public FirstSubscriptionContinuation(SubscriptionRepository subscriptionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resume, so restartRenewal reads result and label
        // here rather than its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restartRenewal(null, null, this);
    }
}
