package io.fenteno.ext

import android.app.Activity

/**
 * The paywall an action comes from, and the activity showing it; the SDK-internal ids of the
 * paywall, its placement, campaign, A/B test and audience, the app's content id and the flow step.
 */
data class PLYPresentationInfo(
    val placementId: String?,
    val activity: Activity?,
    val internalId: String? = null,
    val internalPlacementId: String? = null,
    val internalCampaignId: String? = null,
    val internalAbTestId: String? = null,
    val internalAbTestVariantId: String? = null,
    val internalAudienceId: String? = null,
    val contentId: String? = null,
    val flow: Flow? = null
) {
    /** The flow the paywall is a step of. */
    data class Flow(val id: String?, val stepId: String?)
}
