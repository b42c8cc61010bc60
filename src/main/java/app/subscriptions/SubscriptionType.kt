package app.subscriptions

/** The type `app.ui.LocationTargeting2` kind 6 subscribes under. */
enum class SubscriptionType { Default }
