package app.purchase

/**
 * Subscription state after the login the paywall asked for was abandoned: PurchaseResultHandler
 * closes the paywall with RESULT_CANCELED.
 */
object ConfigAccess : SubscriptionState
