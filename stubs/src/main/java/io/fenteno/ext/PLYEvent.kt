// Stand-in for the paywall SDK's analytics event (io.fenteno.ext.PLYEvent), whose class is missing from
// this source tree and is served by no registry: only the members the SDK files call. An event carries
// the SDK-internal ids of what it is about, which the user-data storage keys its entities by.
package io.fenteno.ext

sealed class PLYEvent(val name: String, val properties: Properties = Properties()) {

    /** The SDK-internal ids of the campaign, A/B test, presentation and placement the event is about. */
    data class Properties(
        val internalCampaignId: String? = null,
        val internalAbTestId: String? = null,
        val internalPresentationId: String? = null,
        val internalPlacementId: String? = null
    )
}
