/*
 * Builds a consent banner from a layout and themes it from AppConsentTheme. The banner has a save
 * button and a vendor-refinement button. The init block sets colors and labels, then
 * updateItemsVisibility wires the enabled buttons to the stored OnClickButtonListener and dims the
 * disabled ones. updateBannerUI re-enables both buttons and repeats that step. Each click reads
 * the listener when it happens, so setOnClickButtonListener may be called after construction.
 */
package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.util.dpToPx
import com.fenmelio.appconsent.ui.util.initButton

class NoticeBannerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    interface OnClickButtonListener {
        fun onClickSaveButton()
        fun onClickDisplayByVendor()
    }

    /**
     * Built on first access, which happens inside init, so createTheme runs during construction.
     */
    internal val theme: AppConsentTheme by lazy { createTheme() }

    /**
     * Null until setOnClickButtonListener is called; a click with no listener does nothing.
     */
    private var listener: OnClickButtonListener? = null

    init {
        inflate(context, R.layout.view_consentable_banner, this)

        // Both are vars because the highlight branch swaps them; the vendor button reads textColor
        // before any swap, so it keeps the theme text color.
        var textColor = theme.buttonTextColor
        val borderColor = theme.buttonBorderColor
        var backgroundColor = theme.buttonBackgroundColor
        val cornerRadius = 16f.dpToPx(context)
        val isSaveButtonHighlighted = theme.highlightAcceptAllButton

        setBackgroundColor(theme.bannerBackgroundColor)

        val singleStepSaveButton = findViewById<AppCompatButton>(R.id.button_single_step_save)!!
        singleStepSaveButton.apply {
            text = theme.buttonSave
        }

        val refineByPartnerButton = findViewById<AppCompatButton>(R.id.button_display_by_vendors)!!
        refineByPartnerButton.apply {
            setTextColor(textColor)
            text = theme.buttonRefineByPartner

            findViewById<AppCompatButton>(R.id.button_display_by_vendors)!!.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        // Highlighting inverts the save button: the text takes the background color and the
        // background takes the text color. A transparent background would give invisible text, so
        // white is used instead; e.g. text T on transparent becomes white text on a T background.
        if (isSaveButtonHighlighted) {
            val tempColor = if (backgroundColor == ContextCompat.getColor(context, android.R.color.transparent)) {
                ContextCompat.getColor(context, R.color.appconsent_white)
            } else {
                backgroundColor
            }
            backgroundColor = textColor
            textColor = tempColor
        }

        // Only the save button gets the border, fill and 16dp corner radius; the vendor button
        // gets only a text color and an underline.
        singleStepSaveButton.initButton(textColor, borderColor, backgroundColor, cornerRadius)
        updateItemsVisibility()
    }

    /**
     * Re-enables both buttons and reruns the visibility pass, so buttons that were disabled now
     * gain their click listeners and full opacity.
     */
    fun updateBannerUI() {
        findViewById<AppCompatButton>(R.id.button_single_step_save)!!.apply {
            isEnabled = true
        }
        findViewById<AppCompatButton>(R.id.button_display_by_vendors)!!.apply {
            isEnabled = true
        }
        updateItemsVisibility()
    }

    /**
     * Enabled buttons get a listener forwarding to the matching callback, plus alpha 1. Disabled
     * buttons are dimmed to 0.3 and get no new listener, though a listener set earlier stays
     * attached.
     */
    private fun updateItemsVisibility() {
        findViewById<AppCompatButton>(R.id.button_single_step_save)!!.apply {
            if (isEnabled) {
                setOnClickListener {
                    listener?.onClickSaveButton()
                }
                alpha = 1.0f
            } else {
                alpha = 0.3f
            }
        }
        findViewById<AppCompatButton>(R.id.button_display_by_vendors)!!.apply {
            if (isEnabled) {
                setOnClickListener {
                    listener?.onClickDisplayByVendor()
                }
                alpha = 1.0f
            } else {
                alpha = 0.3f
            }
        }
    }

    /**
     * Shows the given string unchanged and makes the counter view visible.
     */
    fun updateConsentableCounter(consentableCounter: String) {
        findViewById<AppCompatTextView>(R.id.text_consent_counter)!!.apply {
            text = consentableCounter
            visibility = VISIBLE
        }
    }

    fun setOnClickButtonListener(listener: OnClickButtonListener) {
        this.listener = listener
    }
}
