package com.fenmelio.appconsent.ui.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View

import androidx.annotation.ColorInt

/**
 * Solid background with rounded corners
 *
 * @param solidColor the background color
 * @param cornerRadius the radius of the corners
 * @return the background of the view
 */
fun View.getBackgroundSolid(
    @ColorInt solidColor: Int,
    cornerRadius: Int
): Drawable {
    val background = GradientDrawable()
    if (cornerRadius > 0) {
        // A radius of 0 or less keeps square corners. The dp value is truncated to whole pixels,
        // e.g. 2dp at density 2.625 gives 5.25, stored as 5px.
        background.cornerRadius = cornerRadius.toFloat().dpToPx(context).toFloat()
    }
    background.setColor(solidColor)
    return background
}

/**
 * Returns the background with the desired style
 *
 * @param solidColor the background color
 * @param strokeColor the color of the border
 * @param padding the desired padding
 * @return the background of the view
 */
fun View.getBackgroundSolidStrokeRectangle(
    @ColorInt solidColor: Int,
    @ColorInt strokeColor: Int,
    padding: Int
): Drawable {
    // The same dp padding goes on all four sides as insets around the drawn shape.
    return getBackground(
        solidColor,
        strokeColor,
        2,
        padding,
        padding,
        padding,
        padding
    )
}

/**
 * Returns the background with the desired style
 *
 * @param solidColor the background color
 * @param strokeColor the color of the border
 * @param cornerRadius the radius of the corners
 * @param paddingLeft the padding on the left side
 * @param paddingTop the padding on the top side
 * @param paddingRight the padding on the right side
 * @param paddingBottom the padding on the bottom side
 * @return the background of the view
 */
fun View.getBackground(
    @ColorInt solidColor: Int,
    @ColorInt strokeColor: Int,
    cornerRadius: Int,
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int
): Drawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    // Unlike getBackgroundSolid, the radius is applied without a check for 0 or less.
    gradientDrawable.cornerRadius = cornerRadius.toFloat().dpToPx(context).toFloat()
    gradientDrawable.setColor(solidColor)
    // The border is 1dp, truncated to whole pixels, e.g. 3px at density 3.0.
    gradientDrawable.setStroke(1.0f.dpToPx(context), strokeColor)
    // Each inset is converted from dp separately and truncated. That area is left undrawn around
    // the rectangle.
    return InsetDrawable(
        gradientDrawable,
        paddingLeft.toFloat().dpToPx(context),
        paddingTop.toFloat().dpToPx(context),
        paddingRight.toFloat().dpToPx(context),
        paddingBottom.toFloat().dpToPx(context)
    )
}
