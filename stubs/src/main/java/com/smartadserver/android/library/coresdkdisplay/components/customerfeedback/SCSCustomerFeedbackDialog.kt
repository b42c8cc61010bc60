/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the feedback dialog contract. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

interface SCSCustomerFeedbackDialog {
    fun setCustomerFeedbackDialogListener(listener: CustomerFeedbackDialogListener?)
    fun show()

    interface CustomerFeedbackDialogListener {
        /** [selectedReason] is null when the dialog closed without a choice. */
        fun onCustomerFeedbackDialogClosed(selectedReason: SCSCustomerFeedbackReason?)
    }
}
