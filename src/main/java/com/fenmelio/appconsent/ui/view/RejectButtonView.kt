/*
 * Wraps a layout with two radio buttons into a single clickable control whose checked state stands
 * for rejection. A click on the view changes which radio button is checked and reports
 * radio_button's state to the RejectButtonListener. reject sets that state from code without
 * notifying the listener.
 */
package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.ui.R

class RejectButtonView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), View.OnClickListener {

    interface RejectButtonListener {
        fun onClick(isRejected: Boolean)
    }

    private var rejectButtonListener: RejectButtonListener? = null

    init {
        // With attachToRoot true, the returned view is this layout itself, so the transparent
        // background and the click listener apply to the whole control.
        val view = LayoutInflater.from(context).inflate(R.layout.view_reject_button, this, true)
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        view.setOnClickListener(this)
    }

    /**
     * When radio_button is checked, radio_button_invisible is checked rather than radio_button
     * being unchecked directly; otherwise radio_button is checked. The listener then receives
     * radio_button's checked state, read after the change.
     */
    override fun onClick(v: View?) {
        if (findViewById<AppCompatRadioButton>(R.id.radio_button)!!.isChecked) {
            findViewById<AppCompatRadioButton>(R.id.radio_button_invisible)!!.apply {
                isChecked = true
            }
        } else {
            findViewById<AppCompatRadioButton>(R.id.radio_button)!!.apply {
                isChecked = true
            }
        }
        rejectButtonListener?.onClick(findViewById<AppCompatRadioButton>(R.id.radio_button)!!.isChecked)

    }

    /**
     * Uses the same two buttons as onClick (true checks radio_button, false checks
     * radio_button_invisible) but never calls the listener.
     */
    fun reject(status: Boolean) {
        if (status) {
            findViewById<AppCompatRadioButton>(R.id.radio_button)!!.apply {
                isChecked = true
            }
        } else {
            findViewById<AppCompatRadioButton>(R.id.radio_button_invisible)!!.apply {
                isChecked = true
            }
        }
    }

    fun setRejectButtonListener(listener: RejectButtonListener) {
        this.rejectButtonListener = listener
    }
}
