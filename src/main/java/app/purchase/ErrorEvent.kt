package app.purchase

/**
 * Subscription state set when no purchase is known for the user (UserViewModel, SuspendTask) or a
 * purchase must be retried: PurchaseResultHandler then fetches the paywall for the placement, or
 * closes with OK when there is nothing to show.
 */
object ErrorEvent : SubscriptionState
