package app.purchase

/**
 * Subscription state after the login the paywall asked for went through: PurchaseResultHandler lets
 * the paywall's pending action go on, then shows the paywall (or closes with OK on the video list).
 */
object FlingContinuation : SubscriptionState
