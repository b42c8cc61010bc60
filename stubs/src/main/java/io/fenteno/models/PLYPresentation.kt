// Stand-in for the paywall SDK's presentation model (io.fenteno.models.PLYPresentation), whose class is
// missing from this source tree and is served by no registry: only the fields the template view and fragment
// read. There is no paywall server here, so none is ever fetched.
package io.fenteno.models

import io.fenteno.views.presentation.models.Component

data class PLYPresentation(
    val id: String,
    val vendorId: String? = null,
    val placementId: String? = null,
    val placementVendorId: String? = null,
    val abTestId: String? = null,
    val abTestVendorId: String? = null,
    val abTestVariantId: String? = null,
    val abTestVariantVendorId: String? = null,
    /** The root component of the paywall. */
    val root: Component? = null,
    val backgroundColor: String? = null,
    val closeButtonColor: String? = null,
    val isCloseButtonVisible: Boolean = true,
    val defaultPlanVendorId: String? = null,
    val defaultPresentationVendorId: String? = null,
    /** Whether this is a preview, which can't purchase. */
    val preview: Boolean? = null
)
