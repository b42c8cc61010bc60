package app.purchase

/**
 * Subscription state set when the paywall asks for a login and no user is logged in:
 * PurchaseResultHandler opens the login screen.
 */
object LaunchRequest : SubscriptionState
