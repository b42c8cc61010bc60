// Stand-in for the paywall SDK's io.fenteno.managers.PLYPresentationManager (the SDK is served by no registry): only
// the members that app.dispatch.ActionFunction (kinds 9 and 10, the SDK's lambdas that R8 merged into the app) calls,
// under their R8 names.
package io.fenteno.managers

import io.fenteno.models.PLYInternalPresentation

object PLYPresentationManager {

    /** Whether [presentation] is the one with the id [id]. */
    @JvmStatic
    fun a(id: String, presentation: PLYInternalPresentation): Boolean = presentation.id == id

    /** Whether [presentation] is the one shown for the placement [placementId]. */
    @JvmStatic
    fun b(placementId: String, presentation: PLYInternalPresentation): Boolean = presentation.placementId == placementId
}
