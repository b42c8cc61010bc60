// Stand-in for the paywall SDK's io.fenteno.models.PLYInternalPresentation (the SDK is served by no registry): only
// what the stand-in PLYPresentationManager reads.
package io.fenteno.models

/** A paywall presentation as the SDK keeps it: its id and the placement it is shown for. */
data class PLYInternalPresentation(val id: String?, val placementId: String?)
