/*
 * Inflates the feedback button layout into itself, serves as its own view, and forwards click
 * listeners to the clickable_area child.
 */
package com.smartadserver.android.library.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.smartadserver.android.library.R
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.SCSCustomerFeedbackButton

/**
 * A view presenting a customer feedback button.
 */
class SASCustomerFeedbackButtonView (context : Context) :
    RelativeLayout (context), SCSCustomerFeedbackButton {

    init {
        // Inflating with this as root adds the layout's views as children, where setClickListener
        // finds them.
        LayoutInflater.from(context).inflate (R.layout.customer_feedback_button_layout, this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }
    override fun setClickListener(clickListener: View.OnClickListener?) {
        // Without clickable_area the listener is dropped; null clears a prior one.
        findViewById<View> (R.id.clickable_area)?.apply {
            setOnClickListener (clickListener)
        }
    }

    override val view: View
        get() = this
}
