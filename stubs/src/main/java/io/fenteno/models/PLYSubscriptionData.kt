// Stand-in for the paywall SDK's subscription record (io.fenteno.models.PLYSubscriptionData), whose
// class is missing from this source tree and is served by no registry: only the fields the SDK files
// read. This build has no store, so no such record is ever made from a purchase.
package io.fenteno.models

import io.fenteno.ext.PLYEnvironment
import kotlinx.serialization.Serializable

@Serializable
data class PLYSubscriptionData(
    val data: Subscription
) {
    /** The subscription as the store reported it. */
    @Serializable
    data class Subscription(
        val environment: PLYEnvironment = PLYEnvironment.PRODUCTION
    )
}
