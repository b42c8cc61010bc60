package app.subscriptions

/** What `app.ui.LocationTargeting2` kind 6 records its value into, under a [SubscriptionType]; nothing implements it yet. */
interface SubscriptionsHolder {
    fun subscribe(type: SubscriptionType, value: Long)
}
