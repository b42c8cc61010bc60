// Stand-in for the paywall SDK's io.fenteno.google.BillingRepository, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult

/** The store's billing connection. */
class BillingRepository {
    companion object {
        /** The store country of the user's account, once the billing config answered. */
        @Volatile
        var countryCode: String? = null

        /** Keeps the country code of a successful billing config answer. */
        @JvmStatic
        fun onBillingConfig(result: BillingResult, config: BillingConfig?) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK && config != null) {
                countryCode = config.countryCode
            }
        }

        /** Puts the buyer's ids of [parameters] on the purchase flow [builder]. */
        fun applyPurchaseParameters(repository: BillingRepository, parameters: PurchaseParameters, builder: BillingFlowParams.Builder): BillingFlowParams.Builder {
            parameters.accountId?.let { builder.setObfuscatedAccountId(it) }
            parameters.profileId?.let { builder.setObfuscatedProfileId(it) }
            return builder
        }
    }
}
