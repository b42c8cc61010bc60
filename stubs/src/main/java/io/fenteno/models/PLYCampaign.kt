// Stand-in for the paywall SDK's io.fenteno.models.PLYCampaign, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.models

/** A paywall campaign and the triggers that start it. */
data class PLYCampaign(val id: String, val triggers: List<PLYTrigger>)
