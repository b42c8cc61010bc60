// Stand-in for the paywall SDK's core manager (io.fenteno.managers.PLYManager), whose class is missing
// from this source tree and is served by no registry: only the members the SDK files call. It keeps
// the application context the SDK was built with (see Fenteno.Builder) and, there being no paywall
// server to report to, its analytics interceptor passes requests through unchanged.
package io.fenteno.managers

import android.app.Activity
import android.content.Context
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.State
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptionsStorage
import io.fenteno.network.PLYApiRepository
import io.fenteno.storage.PLYStorage
import okhttp3.Interceptor

object PLYManager {

    @Volatile
    private var context: Context? = null

    /** Keeps the application context of [context]; called when the SDK is built. */
    fun attach(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** The SDK's local storage. */
    val storage: PLYStorage = PLYStorage()

    /** The paywall server's API. */
    val apiService: PLYApiRepository = PLYApiRepository()

    /** What the user lets the SDK store and process. */
    val privacyManager: PLYPrivacyManager = PLYPrivacyManager()

    /** Whether the SDK has fetched its configuration: never here, there being no paywall server. */
    val isConfigured: Boolean
        get() = false

    /** Same as [isConfigured], with what is missing when it is not: the store products, there being no paywall server. */
    @JvmName("configurationState")
    fun isConfigured(): Pair<Boolean, String?> = if (isConfigured) Pair(true, null) else Pair(false, "Store products")

    /** Fetches the SDK's configuration; with no paywall server it fails and answers false. */
    suspend fun configure(): Boolean = false

    /** Keeps the application context of [context], as [attach]. */
    fun setContext(context: Context) = attach(context)

    @Volatile
    private var screenId: String? = null

    /** The id of the paywall screen shown, for the user data; null when none is shown. */
    fun setScreenId(screenId: String?) {
        this.screenId = screenId
    }

    /** The user's subscriptions: with no store to ask, the stored ones. */
    suspend fun getInternalUserSubscriptions(): List<PLYSubscriptionData> =
        PLYUserSubscriptionsStorage.getActiveSubscriptions()

    /** The product that sells [plan], among the stored products. */
    fun productForPlan(plan: PLYPlan): PLYProduct? = storage.products.firstOrNull { product ->
        product.plans.any { it.id == plan.id }
    }

    /** Buys [plan]: no store is connected, so the purchase fails and nothing is granted. */
    fun purchase(activity: Activity, plan: PLYPlan) {
        State.PurchaseFailed.also {
            it.error = PLYError.StoreUnavailable("In-app purchases are not available: no store is connected.")
            PLYStoreManager.updateState(it)
        }
    }

    /** Restores the user's purchases: no store is connected, so the restoration fails; [showLoader] is not used. */
    fun restorePurchases(showLoader: Boolean) {
        PLYStoreManager.updateState(
            State.RestorationFailed(PLYError.StoreUnavailable("No purchase to restore: the store is not available."))
        )
    }

    /** Whether the SDK has been built with a context. */
    val isInitialized: Boolean
        get() = context != null

    /** Runs the network [request] and gives its response. */
    suspend fun <T> network(request: suspend () -> T): T = request()

    /** Records [event] for the SDK's analytics. */
    fun newEvent(event: PLYEvent) = PLYEventManager.newEvent(event)

    /** The SDK's context, or null while the SDK has not been built. */
    fun getSafeContext(): Context? = context

    /** Same as [getSafeContext], as a property. */
    val safeContext: Context?
        @JvmName("safeContextOrNull") get() = context

    /** The SDK's context; throws while the SDK has not been built. */
    fun requireContext(): Context =
        context ?: throw IllegalStateException("Fenteno SDK has no context: build it with Fenteno.Builder first")

    /** Interceptor for the SDK's own network calls; no analytics server here, so it only proceeds. */
    fun getAnalyticsInterceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
