// Stand-in for the paywall SDK's store manager (io.fenteno.managers.PLYStoreManager), whose class is
// missing from this source tree and is served by no registry. This build connects to no store:
// nothing can be bought, so the store is never ready to purchase and no purchase is ever granted.
package io.fenteno.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object PLYStoreManager {

    /** The store of this build. */
    val storeType: io.fenteno.models.StoreType = io.fenteno.models.StoreType.GOOGLE_PLAY_STORE

    /** Where the user redeems a promo code. */
    val promoCodeUrl: String
        @JvmName("promoCodeUrlValue") get() = "https://play.google.com/redeem"

    /** Same as [promoCodeUrl], as a function. */
    fun getPromoCodeUrl(): String = promoCodeUrl

    private val states = MutableSharedFlow<io.fenteno.ext.State>(extraBufferCapacity = 16)
    private val stateLiveData = MutableLiveData<io.fenteno.ext.State>()

    /** The purchase states as they are reported, and the last one as live data. */
    val stateFlow: SharedFlow<io.fenteno.ext.State> = states
    val stateData: LiveData<io.fenteno.ext.State> = stateLiveData

    /** Told the result of a purchase: never, as nothing is bought here. */
    @Volatile
    var purchaseResultHandler: ((io.fenteno.models.PLYError?) -> Unit)? = null

    /** The last purchase state reported to the paywall views. */
    @Volatile
    var state: io.fenteno.ext.State? = null
        private set

    fun updateState(state: io.fenteno.ext.State) {
        this.state = state
        states.tryEmit(state)
        stateLiveData.postValue(state)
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
