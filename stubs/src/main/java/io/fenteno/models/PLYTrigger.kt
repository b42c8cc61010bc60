// Stand-in for the paywall SDK's io.fenteno.models.PLYTrigger, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.models

/** An app event that can start a campaign. */
data class PLYTrigger(val name: String)
