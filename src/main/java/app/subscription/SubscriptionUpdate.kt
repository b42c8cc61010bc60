package app.subscription

import com.zenvitix.marine.UserData
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent

/**
 * Data store transform that stores whether the user has an active subscription, and whether one
 * of them was bought on Android. A null content (logout) clears both flags.
 */
class SubscriptionUpdate(private val content: SubscriptionContent?) : suspend (UserData) -> UserData {
    override suspend operator fun invoke(data: UserData): UserData {
        val active = content?.active
        // A null list and an empty list both mean not subscribed.
        val hasActiveSubscription = !active.isNullOrEmpty()
        // The origin is compared lowercased, so "Android" and "ANDROID" both count.
        val hasAndroidSubscription = active?.any { it.origin.trim().lowercase(java.util.Locale.ROOT) == "android" } ?: false
        return data.toBuilder()
            .setHasSubscriptions(hasActiveSubscription)
            .setHasAndroidSubscription(hasAndroidSubscription)
            .build()
    }
}
