package com.fenmelio.appconsent.ui.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button

import androidx.annotation.ColorInt

/**
 * Customize the Button
 *
 * @param buttonTextColor the color of the button's text
 * @param buttonEnabledColor the color of the button's border
 * @param buttonBackgroundColor the color of the button's background
 * @param buttonSidePadding the padding
 */
fun Button.initButton(
    @ColorInt buttonTextColor: Int,
    @ColorInt buttonEnabledColor: Int,
    @ColorInt buttonBackgroundColor: Int,
    buttonSidePadding: Int
) {
    // Padding is set after the background because assigning a background can replace the view's
    // padding with the drawable's.
    setTextColor(buttonTextColor)
    // The border has a fixed 2dp corner radius and no inset, so it fills the whole button.
    background = getBackgroundSolidStrokeRectangle(
        buttonBackgroundColor,
        buttonEnabledColor,
        0
    )
    // These values are raw pixels, not dp. Top and bottom padding are always forced to 0.
    setPadding(
        buttonSidePadding,
        0,
        buttonSidePadding,
        0
    )

}

/**
 * Configure the Button
 *
 * @param text the text of the button
 * @param drawable the icon drawable
 * @param buttonTextColor the color of the button's text
 * @param listener an `OnClickListener` to attach to this button
 */
fun Button.setButtonValues(
    text: String,
    drawable: Drawable,
    @ColorInt buttonTextColor: Int,
    listener: View.OnClickListener
) {
    // The icon gets the text color so both match. The drawable is mutated first, so other users of
    // the same resource keep their tint.
    val icon = drawable.applyTint(buttonTextColor)
    visibility = View.VISIBLE
    setText(text)
    // The icon goes on the right side only, sized to its intrinsic bounds. Any other compound
    // drawables are cleared.
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        icon,
        null
    )

    setOnClickListener(listener)
}
