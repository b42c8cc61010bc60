// Stand-in for the paywall SDK's io.fenteno.models.PLYWebCheckoutReceiptBody, whose class is missing
// from this source tree: what a web checkout receipt is sent with, the paywall it was bought from.
package io.fenteno.models

class PLYWebCheckoutReceiptBody(
    val abTestId: String? = null,
    val abTestVariantId: String? = null,
    val screenId: String? = null,
    val placementId: String? = null,
    val campaignId: String? = null,
    val flowId: String? = null,
    val flowStepId: String? = null,
    val contentId: String? = null,
    val audienceId: String? = null
)
