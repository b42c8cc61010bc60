// Stand-in for the paywall SDK's stored subscriptions of the user
// (io.fenteno.storage.userSubscriptions.PLYUserSubscriptions), whose class is missing from this source
// tree: only the members PLYUserSubscriptionsStorage uses. It is written to and read from a JSON file.
package io.fenteno.storage.userSubscriptions

import io.fenteno.models.PLYSubscriptionData
import kotlinx.serialization.Serializable

@Serializable
class PLYUserSubscriptions(
    val activeSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf(),
    val expiredSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf()
) {
    /**
     * Fetches, from the stores, the plans and products of the loaded subscriptions. This build has no
     * store to ask, so there is nothing to fetch and the subscriptions stay as loaded.
     */
    suspend fun fetchPlansAndProducts() {
    }
}
