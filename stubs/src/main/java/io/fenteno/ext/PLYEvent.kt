// Stand-in for the paywall SDK's analytics event (io.fenteno.ext.PLYEvent), whose class is missing from
// this source tree and is served by no registry: only the members the SDK files call. An event carries
// the SDK-internal ids of what it is about, which the user-data storage keys its entities by.
package io.fenteno.ext

import io.fenteno.models.PLYError

sealed class PLYEvent(val name: String, val properties: Properties = Properties()) {

    companion object {
        /** The content id the app gave for the paywall being shown, if any. */
        @Volatile
        var contentId: String? = null
    }

    /** The SDK-internal ids of the campaign, A/B test, presentation and placement the event is about. */
    data class Properties(
        val internalCampaignId: String? = null,
        val internalAbTestId: String? = null,
        val internalPresentationId: String? = null,
        val internalPlacementId: String? = null
    )

    /** A web checkout receipt was created for the paywall [presentationInfo]. */
    class ReceiptCreated(val presentationInfo: PLYPresentationInfo? = null) : PLYEvent("RECEIPT_CREATED")

    /** A receipt was validated, for the paywall [presentationInfo]. */
    class ReceiptValidated(val presentationInfo: PLYPresentationInfo? = null) : PLYEvent("RECEIPT_VALIDATED")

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
