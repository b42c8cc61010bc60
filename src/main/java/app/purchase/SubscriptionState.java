package app.purchase;

/**
 * Subscription outcome handed to PurchaseResultHandler; HasSubscription is one of its states.
 */
public interface SubscriptionState {}
