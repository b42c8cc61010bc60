// Stand-in for the paywall SDK's io.fenteno.ext.PLYAlertMessage (the SDK is served by no registry): the
// alerts the paywall views show, as string resources (title, content, button) and, where the alert carries
// one, the message that replaces the content.
package io.fenteno.ext

import io.fenteno.R
import io.fenteno.models.PLYError

sealed class PLYAlertMessage(
    val titleKey: Int,
    val contentKey: Int,
    val buttonKey: Int = android.R.string.ok,
    val contentMessage: String? = null
) {
    /** A purchase or the SDK failed with [error]. */
    class InAppError(val error: PLYError?) :
        PLYAlertMessage(R.string.ply_alert_error_title, R.string.ply_alert_error_content, contentMessage = error?.message)

    /** The purchase went through for a logged-in user. */
    object InAppSuccess : PLYAlertMessage(R.string.ply_alert_success_title, R.string.ply_alert_purchase_success_content)

    /** The purchase or restoration went through for a user who is not logged in. */
    object InAppSuccessUnauthentified :
        PLYAlertMessage(R.string.ply_alert_success_title, R.string.ply_alert_success_unauthentified_content)

    /** The purchases were restored. */
    object InAppRestorationSuccess :
        PLYAlertMessage(R.string.ply_alert_success_title, R.string.ply_alert_restoration_success_content)

    /** Restoring the purchases failed with [error]. */
    class InAppRestorationError(val error: PLYError?) :
        PLYAlertMessage(R.string.ply_alert_error_title, R.string.ply_alert_restoration_error_content, contentMessage = error?.message)

    /** The plan was changed; the change takes effect on [renewalDate], when known. */
    class InAppOptionChangedSuccess(val renewalDate: String?) :
        PLYAlertMessage(R.string.ply_alert_success_title, R.string.ply_alert_option_changed_content)
}
