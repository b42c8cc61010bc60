/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the customer feedback
 * controller contract that SCSCustomerFeedbackControllerImpl implements. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.view.View
import com.smartadserver.android.library.coresdkdisplay.util.SCSButtonSize

interface SCSCustomerFeedbackController {
    var customerFeedbackControllerListener: SCSCustomerFeedbackControllerListener?
    val customerFeedbackButtonView: View
    val placeholderView: View

    fun hideCustomerFeedbackButton()
    fun setCustomerFeedbackButtonSize(size: SCSButtonSize)
    fun setInfo(info: SCSCustomerFeedbackInfo)
    fun setReasons(reasons: List<SCSCustomerFeedbackReason>)
    fun showCustomerFeedbackButton()

    interface SCSCustomerFeedbackControllerListener {
        fun onCustomerFeedbackDialogShow()
        fun onCustomerFeedbackDialogDismissed(choiceMade: Boolean)
    }
}
