// Stand-in for the paywall SDK's session manager (io.fenteno.managers.PLYSessionManager), whose class
// is missing from this source tree and is served by no registry: only the members the SDK files call.
// It keeps the current session's copy of the user's subscriptions.
package io.fenteno.managers

import io.fenteno.models.PLYSubscriptionData

object PLYSessionManager {

    /** The number of app sessions the SDK has counted. */
    @Volatile
    var numberOfAppSessions: Int = 0

    @Volatile
    private var activeSubscriptions: List<PLYSubscriptionData> = emptyList()

    @Volatile
    private var expiredSubscriptions: List<PLYSubscriptionData> = emptyList()

    /** The session takes [subscriptions] as the user's active ones. */
    fun updateActiveSubscriptionsStorage(subscriptions: List<PLYSubscriptionData>) {
        activeSubscriptions = subscriptions.toList()
    }

    /** The session takes [subscriptions] as the user's expired ones. */
    fun updateExpiredSubscriptionsStorage(subscriptions: List<PLYSubscriptionData>) {
        expiredSubscriptions = subscriptions.toList()
    }
}
