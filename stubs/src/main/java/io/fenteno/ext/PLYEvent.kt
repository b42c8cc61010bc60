// Stand-in for the paywall SDK's analytics event (io.fenteno.ext.PLYEvent), whose class is missing from
// this source tree and is served by no registry: only the members the SDK files call. An event carries
// the SDK-internal ids of what it is about, which the user-data storage keys its entities by.
package io.fenteno.ext

import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYPresentation

sealed class PLYEvent(val name: String, val properties: Properties = Properties()) {

    companion object {
        /** The content id the app gave for the paywall being shown, if any. */
        @Volatile
        var contentId: String? = null

        /** The presentation shown, and its placement and A/B test, that events are about. */
        @Volatile
        var displayedPresentation: String? = null

        @Volatile
        var placementVendorId: String? = null

        @Volatile
        var abTestVendorId: String? = null

        @Volatile
        var abTestVariantVendorId: String? = null

        /** Whether the presentation was opened from a deeplink. */
        @Volatile
        var fromDeeplink: Boolean = false

        /** The plan the user selected. */
        @Volatile
        var selectedPlan: PLYPlan? = null

        /** The plans the presentation shown sells. */
        val purchasablePlans: MutableList<PLYPlan> = java.util.concurrent.CopyOnWriteArrayList()

        /** The carousels of the presentation shown, by id, with the page shown. */
        val carousels: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

        /** The last presentation that was on top when a template view closed. */
        @Volatile
        var currentPresentation: PLYPresentation? = null

        /** Adds [plan] to the plans the presentation shown sells. */
        fun addPlan(plan: PLYPlan) {
            purchasablePlans.add(plan)
        }
    }

    object PresentationViewed : PLYEvent("PRESENTATION_VIEWED")

    object PresentationClosed : PLYEvent("PRESENTATION_CLOSED")

    object RestoreStarted : PLYEvent("RESTORE_STARTED")

    object PurchaseCancelled : PLYEvent("PURCHASE_CANCELLED")

    /** The store products could not be fetched, with the store's [error] message if any. */
    class StoreProductFetchFailed(val error: String?) : PLYEvent("STORE_PRODUCT_FETCH_FAILED")

    /** The SDK-internal ids of the campaign, A/B test, presentation and placement the event is about. */
    data class Properties(
        val internalCampaignId: String? = null,
        val internalAbTestId: String? = null,
        val internalPresentationId: String? = null,
        val internalPlacementId: String? = null
    )

    /** A web checkout receipt was created for the paywall [presentationInfo]. */
    class ReceiptCreated(val presentationInfo: PLYPresentationInfo? = null) : PLYEvent("RECEIPT_CREATED")

    /** A receipt was validated, for the paywall [presentationInfo] or the plan [planVendorId]. */
    class ReceiptValidated(val presentationInfo: PLYPresentationInfo? = null, val planVendorId: String? = null) :
        PLYEvent("RECEIPT_VALIDATED") {
        constructor(planVendorId: String?) : this(null, planVendorId)
    }

    /** A receipt of [planVendorId] failed with [error], for the paywall [presentationInfo]. */
    class ReceiptFailed(val error: PLYError?, val planVendorId: String?, val presentationInfo: PLYPresentationInfo?) :
        PLYEvent("RECEIPT_FAILED")

    /** A web checkout on [platform] at [webPurchaseUrl] was not validated in time. */
    class WebCheckoutTimedOut(val platform: String, val webPurchaseUrl: String, val error: String?) :
        PLYEvent("WEB_CHECKOUT_TIMED_OUT")

    /** A web checkout on [platform] at [webPurchaseUrl] failed. */
    class WebCheckoutError(val platform: String, val webPurchaseUrl: String, val error: String?) :
        PLYEvent("WEB_CHECKOUT_ERROR")

    /** The app was installed on [installedAt] (ISO 8601). */
    class AppInstalled(val installedAt: String) : PLYEvent("APP_INSTALLED")

    class AppUpdated : PLYEvent("APP_UPDATED")

    /** The SDK fetched its configuration. */
    class AppConfigured : PLYEvent("APP_CONFIGURED")
}
