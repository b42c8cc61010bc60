// Stand-in for the paywall SDK's storage (io.fenteno.storage.PLYStorage), whose class is missing from
// this source tree and is served by no registry: only the members the SDK files call. It holds the
// configuration in memory; with no paywall server none is ever fetched, so it stays the default one.
package io.fenteno.storage

import io.fenteno.models.PLYConfiguration
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptionsStorage
import java.util.Date

class PLYStorage {

    private var storedConfiguration: PLYConfiguration = PLYConfiguration()

    /** The stored configuration. */
    val configuration: PLYConfiguration
        @JvmName("configurationValue") get() = storedConfiguration

    /** When the user's subscriptions were last taken from a production store; null after sandbox ones. */
    @Volatile
    var lastCallSubscription: Date? = null

    /** The app's version code and first install date (ISO 8601) when the SDK last started. */
    @Volatile
    var clientVersionCode: Long = 0L

    @Volatile
    var appInstalledAt: String? = null

    /** The id the app logged the user in with, if any. */
    @Volatile
    var vendorUserId: String? = null

    /** The paywall's products: none, with no paywall server. */
    @Volatile
    var products: List<PLYProduct> = emptyList()

    /** The user's active subscriptions, as stored. */
    val subscriptions: List<PLYSubscriptionData>
        get() = PLYUserSubscriptionsStorage.getActiveSubscriptions()

    /** Whether the user has bought something through the SDK. */
    @Volatile
    var hasPurchased: Boolean = false

    /** The event names the configuration asks the SDK to track. */
    @Volatile
    var trackedEvents: List<String> = emptyList()
        private set

    fun saveTrackedEvents(events: List<String>) {
        trackedEvents = events.toList()
    }

    /** Forgets what is stored: the configuration and the tracked events. */
    fun clear() {
        storedConfiguration = PLYConfiguration()
        trackedEvents = emptyList()
    }

    /** Same as [configuration], as a function. */
    fun getConfiguration(): PLYConfiguration = storedConfiguration
}
