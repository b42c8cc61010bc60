package com.fenmelio.appconsent.ui.util

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Apply the tint color to the Drawable
 *
 * @param color the color of the tint
 * @return a mutated and tinted version of this drawable
 */
fun Drawable.applyTint(@ColorInt color: Int) = this.mutate().also {
    // mutate() gives this drawable its own state, so the tint does not spread to drawables from
    // the same resource.
    DrawableCompat.setTint(it, color)
}
