package io.fenteno.ext

import android.content.Context
import android.net.Uri
import io.fenteno.managers.PLYManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYProduct
import io.fenteno.views.template.PLYTemplateFragment
import io.fenteno.views.template.PLYViewController
import kotlinx.coroutines.flow.Flow
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptionsStorage
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan

/**
 * Entry point of the paywall SDK: configuration, user login and paywalls.
 *
 * Stand-in: this build has no paywall server and no Google Play billing. It keeps the configuration
 * and the logged-in user, answers every placement with the fallback paywall (which can only be
 * closed), finds nothing to restore, and never reports a purchase: users stay unpaid.
 */
object Fenteno {

    private const val DEFAULT_NETWORK_TIMEOUT_SECONDS = 30L

    /** The API key the SDK was built with. */
    var apiKey: String? = null
        private set
    private var logLevel: LogLevel = LogLevel.ERROR
    private var stores: List<Store> = emptyList()
    private var started = false

    /** The purchase states the store reports to the paywall views, as a flow and as live data. */
    val purchaseState: Flow<State>
        get() = PLYStoreManager.stateFlow

    val purchaseStateLiveData: LiveData<State>
        get() = PLYStoreManager.stateData

    /** The app's listener that shows the paywall's alerts itself; the paywall shows them when null. */
    @JvmStatic
    var uiListener: PLYUIListener? = null

    /** Whether no user is logged in. */
    @JvmStatic
    fun isAnonymous(): Boolean = PLYManager.storage.vendorUserId == null

    /** The paywall fragment of the presentation [presentationVendorId]. */
    fun presentationFragment(presentationVendorId: String?): PLYTemplateFragment =
        PLYTemplateFragment.newInstance(presentationVendorId, null, null, null, PLYPresentationDisplayMode.DEFAULT)

    /** The paywall's products (there are none here). */
    suspend fun allProducts(): List<PLYProduct> = PLYProductsManager.allProducts(false)

    /** The last plan bought, for the app to observe; nothing is bought here. */
    val mutableDataPurchase = MutableLiveData<PLYPlan?>()

    /** Told when a user attribute is set or removed. */
    @JvmStatic
    var userAttributeListener: UserAttributeListener? = null

    /** Set by the app once a deeplink may open a paywall. */
    @JvmStatic
    var readyToOpenDeeplink: Boolean = false

    class Builder(private val context: Context) {
        private var apiKey: String? = null
        private var logLevel: LogLevel = LogLevel.ERROR
        private var stores: List<Store> = emptyList()

        fun apiKey(apiKey: String): Builder = apply { this.apiKey = apiKey }

        fun logLevel(logLevel: LogLevel): Builder = apply { this.logLevel = logLevel }

        fun stores(stores: List<Store>): Builder = apply { this.stores = stores }

        fun build() {
            Fenteno.apiKey = apiKey
            Fenteno.logLevel = logLevel
            Fenteno.stores = stores
            PLYManager.attach(context)
        }
    }

    @JvmStatic
    fun getNetworkTimeOut(): Long = DEFAULT_NETWORK_TIMEOUT_SECONDS

    @JvmStatic
    @JvmOverloads
    fun start(onInitialized: ((Boolean, PLYError?) -> Unit)? = null) {
        started = apiKey != null
        onInitialized?.invoke(started, null)
    }

    /** Logs the user in; [onRefresh] tells whether the user's purchases changed (never, here). */
    @JvmStatic
    @JvmOverloads
    fun userLogin(userId: String, onRefresh: ((Boolean) -> Unit)? = null) {
        PLYManager.storage.vendorUserId = userId
        onRefresh?.invoke(false)
    }

    @JvmStatic
    fun userLogout() {
        PLYManager.storage.vendorUserId = null
    }

    /** Whether the SDK opened [deeplink]; without a paywall server no deeplink is opened. */
    @JvmStatic
    fun isDeeplinkHandled(deeplink: Uri): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun fetchPresentation(
        placementId: String,
        contentId: String? = null,
        onFetched: (PLYPresentation?, PLYError?) -> Unit
    ) {
        onFetched(PLYPresentation(placementId, PLYPresentationType.FALLBACK), null)
    }

    @JvmStatic
    fun setPaywallActionsInterceptor(
        interceptor: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)?
    ) {
        PLYViewController.paywallActionHandler = interceptor
    }

    /** The plan whose store id is [vendorId], among the paywall's products (there are none here). */
    suspend fun plan(vendorId: String?): PLYPlan? =
        PLYProductsManager.allProducts(false).flatMap { it.plans }.firstOrNull { it.vendorId == vendorId }

    /** The user's subscriptions, read again from the stores when [forceRefresh]; there are no stores here, so the stored ones. */
    suspend fun userSubscriptions(forceRefresh: Boolean = false): List<PLYSubscriptionData> =
        PLYUserSubscriptionsStorage.getActiveSubscriptions()

    /** R8's name for a paywall alert's button click (customerfeedback.DialogClickListener kind 2); its body is in no file and
     * captures nothing: the button closes the alert. */
    @JvmStatic
    fun m(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** Restores the user's purchases from the stores; there are none, so [onError] is called. */
    @JvmStatic
    fun restoreAllProducts(onSuccess: (PLYPlan?) -> Unit, onError: (PLYError?) -> Unit) {
        onError(PLYError.StoreUnavailable("No purchase to restore: the store is not available."))
    }
}
