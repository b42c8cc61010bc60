// Stand-in for the paywall SDK's session manager (io.fenteno.managers.PLYSessionManager), whose class
// is missing from this source tree and is served by no registry: only the members the SDK files call.
// It keeps the current session's copy of the user's subscriptions, the SDK's start state and the session count.
package io.fenteno.managers

import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.models.PLYSubscriptionData

object PLYSessionManager {

    /** The number of app sessions the SDK has counted. */
    @Volatile
    var numberOfAppSessions: Int = 0

    /** Whether the SDK's configuration succeeded in this session, how long it took (ms) and why it failed. */
    @Volatile
    var sdkStarted: Boolean = false

    @Volatile
    var sdkStartDuration: Long? = null

    @Volatile
    var sdkStartError: String? = null

    /** Whether the app is in the foreground: the SDK waits for it before configuring. */
    @Volatile
    @get:JvmName("applicationVisible")
    var isApplicationVisible: Boolean = true

    /** Same as [isApplicationVisible], as a function. */
    fun isApplicationVisible(): Boolean = isApplicationVisible

    /** The paywall the last purchase action came from: none, as no purchase can start in this build. */
    @Volatile
    var lastPurchasedActionPresentation: PLYPresentationInfo? = null
        private set

    fun clearLastPurchasedActionPresentation() {
        lastPurchasedActionPresentation = null
    }

    /** Forgets the session's copy of the user's subscriptions, to be read again. */
    fun clearStorage() {
        activeSubscriptions = emptyList()
        expiredSubscriptions = emptyList()
    }

    /** Counts a new app session. */
    fun startNewSession() {
        numberOfAppSessions++
    }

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
