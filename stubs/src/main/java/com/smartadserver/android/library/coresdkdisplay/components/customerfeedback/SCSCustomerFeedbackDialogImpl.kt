/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the dialog that lists the
 * feedback reasons. A tap on a reason (the SDK's click listener ChoiceClickListener kind 0) closes it with that reason; closing it
 * otherwise tells the listener that no reason was chosen. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class SCSCustomerFeedbackDialogImpl(
    private val context: Context,
    private val reasons: List<SCSCustomerFeedbackReason>,
    private val frameworkVersion: String
) : SCSCustomerFeedbackDialog {
    private var listener: SCSCustomerFeedbackDialog.CustomerFeedbackDialogListener? = null
    private var selectedReason: SCSCustomerFeedbackReason? = null

    override fun setCustomerFeedbackDialogListener(listener: SCSCustomerFeedbackDialog.CustomerFeedbackDialogListener?) {
        this.listener = listener
    }

    override fun show() {
        selectedReason = null
        AlertDialog.Builder(context)
            .setItems(reasons.map { it.message }.toTypedArray(), ChoiceClickListener(this, 0))
            .setOnDismissListener { listener?.onCustomerFeedbackDialogClosed(selectedReason) }
            .show()
    }

    companion object {
        /** The click on the reason at [which]: it is the chosen one, and the dialog closes. */
        @JvmStatic
        fun b(dialogImpl: SCSCustomerFeedbackDialogImpl, dialog: DialogInterface, which: Int) {
            dialogImpl.selectedReason = dialogImpl.reasons.getOrNull(which)
            dialog.dismiss()
        }

        /** R8's name for the dialog's other click body (customerfeedback.DialogClickListener kind 0), which no file shows: it
         * captures nothing, so it only closes the dialog, and no reason is chosen. */
        @JvmStatic
        fun c(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
