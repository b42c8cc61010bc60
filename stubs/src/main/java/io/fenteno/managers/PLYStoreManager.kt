// Stand-in for the paywall SDK's store manager (io.fenteno.managers.PLYStoreManager), whose class is
// missing from this source tree and is served by no registry. This build connects to no store:
// nothing can be bought, so the store is never ready to purchase and no purchase is ever granted.
package io.fenteno.managers

object PLYStoreManager {

    /** Told the result of a purchase: never, as nothing is bought here. */
    @Volatile
    var purchaseResultHandler: ((io.fenteno.models.PLYError?) -> Unit)? = null

    /** The last purchase state reported to the paywall views. */
    @Volatile
    var state: io.fenteno.ext.State? = null
        private set

    fun updateState(state: io.fenteno.ext.State) {
        this.state = state
    }

    /** Throws a [io.fenteno.models.PLYError] when in-app purchases can't be made: always, with no store. */
    suspend fun checkAvailabilityOfInAppPurchase() {
        throw io.fenteno.models.PLYError.StoreUnavailable("In-app purchases are not available: no store is connected.")
    }

    /** Whether a store is connected and able to take a purchase: never, in this build. */
    suspend fun readyToPurchase(): Boolean = false

    /** The store's purchase callback for [plan]: no store is connected, so nothing is bought and nothing is granted. */
    @JvmStatic
    fun a(
        plan: io.fenteno.models.PLYPlan?,
        activity: android.app.Activity?,
        product: io.fenteno.models.PLYProduct?,
        offer: io.fenteno.models.PLYPromoOffer?,
        isEligible: Boolean?,
        error: io.fenteno.models.PLYError?
    ): Any? = Unit
}
