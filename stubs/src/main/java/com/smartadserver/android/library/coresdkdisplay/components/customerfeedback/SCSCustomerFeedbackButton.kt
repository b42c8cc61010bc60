package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.view.View

/**
 * Stand-in for the Smart core SDK's customer feedback button contract (the Smart SDKs are not on
 * Maven Central): the view that is shown, and where its click listener goes.
 */
interface SCSCustomerFeedbackButton {
    val view: View

    fun setClickListener(clickListener: View.OnClickListener?)
}
