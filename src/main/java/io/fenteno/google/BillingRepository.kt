package io.fenteno.google

import com.android.billingclient.api.BillingFlowParams

/** The store's billing connection. */
class BillingRepository {
    companion object {
        /** Puts the buyer's ids of [parameters] on the purchase flow [builder]. */
        fun applyPurchaseParameters(repository: BillingRepository, parameters: PurchaseParameters, builder: BillingFlowParams.Builder): BillingFlowParams.Builder {
            parameters.accountId?.let { builder.setObfuscatedAccountId(it) }
            parameters.profileId?.let { builder.setObfuscatedProfileId(it) }
            return builder
        }
    }
}
