// Stand-in for the paywall SDK's io.fenteno.managers.PLYPresentationManager (the SDK is served by no registry): only
// the members that app.dispatch.ActionFunction (kinds 9 and 10, the SDK's lambdas that R8 merged into the app) calls (and ActionHandler kind 25's c),
// under their R8 names, and those the template view and fragment call. There is no paywall server, so no
// presentation is ever fetched.
package io.fenteno.managers

import android.content.res.AssetManager
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.models.PLYError
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYPresentation

object PLYPresentationManager {

    /** The last presentation shown, kept so a recreated paywall can show it again. */
    @Volatile
    var cachedPresentation: PLYPresentation? = null
        @JvmName("cachedPresentationValue") get
        @JvmName("cachedPresentationSet") set

    fun getCachedPresentation(): PLYPresentation? = cachedPresentation

    fun setCachedPresentation(presentation: PLYPresentation?) {
        cachedPresentation = presentation
    }

    /** The presentation for these ids from the paywall server; there is none, so it throws a 503 [PLYError.Network]. */
    suspend fun getPresentation(
        presentationId: String?,
        placementId: String?,
        productVendorId: String?,
        planVendorId: String?,
        displayMode: PLYPresentationDisplayMode
    ): PLYPresentation = throw PLYError.Network(503, "no paywall server")

    /** The test presentation [template] of the app's assets; the template engine that reads it is not in the tree, so it throws. */
    fun getTestPresentation(assets: AssetManager, template: String): PLYPresentation =
        throw PLYError.Application("Test presentation $template can't be read: no template engine")

    /** The plans [presentation] sells: none, with no products. */
    suspend fun fetchAllPlans(presentation: PLYPresentation): List<PLYPlan> = emptyList()

    /** Whether [presentation] is the one with the id [id]. */
    @JvmStatic
    fun a(id: String, presentation: PLYInternalPresentation): Boolean = presentation.id == id

    /** Whether [presentation] is the one shown for the placement [placementId]. */
    @JvmStatic
    fun b(placementId: String, presentation: PLYInternalPresentation): Boolean = presentation.placementId == placementId

    /** Whether [presentation] matches both given strings (app.dispatch.ActionHandler kind 25): the stand-in has no presentations, so none does. */
    @JvmStatic
    fun c(first: String, second: String, presentation: PLYInternalPresentation): Boolean = false
}
