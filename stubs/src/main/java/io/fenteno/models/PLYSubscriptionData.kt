// Stand-in for the paywall SDK's subscription record (io.fenteno.models.PLYSubscriptionData), whose
// class is missing from this source tree and is served by no registry: only the fields the SDK files
// read. This build has no store, so no such record is ever made from a purchase.
package io.fenteno.models

import android.content.Context
import io.fenteno.ext.PLYEnvironment
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PLYSubscriptionData(
    val data: Subscription
) {
    /** The plan and product subscribed to, set when they are fetched from the stores (never, here). */
    @Transient
    lateinit var plan: PLYPlan

    @Transient
    lateinit var product: PLYProduct

    /** The subscription as the store reported it. */
    @Serializable
    data class Subscription(
        val environment: PLYEnvironment = PLYEnvironment.PRODUCTION,
        /** The store it was bought in. */
        val storeType: StoreType? = null
    ) {
        /** The next renewal date as the user reads it: no store reports one in this build. */
        fun getFormattedRenewalDate(context: Context): String? = null
    }
}
