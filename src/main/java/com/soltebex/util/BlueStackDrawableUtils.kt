/*
 * Chooses an ImageView scale type from a drawable's bitmap or intrinsic size. It returns null when
 * no rule applies, or when the drawable is neither a BitmapDrawable with a bitmap nor an
 * IntrinsicDrawable.
 */
package com.soltebex.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.nav.IntrinsicDrawable

object BlueStackDrawableUtils {
    fun getCoverImageScaleType(drawable: Drawable): ImageView.ScaleType? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return getCoverImageScaleType(drawable.bitmap.width, drawable.bitmap.height)
        } else if (drawable is IntrinsicDrawable) {
            return getCoverImageScaleType(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
            )
        }
        return null
    }

    fun getIconScaleType(drawable: Drawable): ImageView.ScaleType? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return getIconScaleType(drawable.bitmap.width, drawable.bitmap.height)
        } else if (drawable is IntrinsicDrawable) {
            return getIconScaleType(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
            )
        }

        return null
    }

    /**
     * Only portrait images get a type; a 100x100 or 300x100 cover returns null.
     */
    private fun getCoverImageScaleType(imageWidth: Int, imageHeight: Int): ImageView.ScaleType? {
        if (imageHeight > imageWidth) {
            return ImageView.ScaleType.CENTER_INSIDE
        }
        return null
    }

    /**
     * Portrait is checked first, then any width above 130 crops: 100x200 gives CENTER_INSIDE,
     * 200x100 or 150x150 gives CENTER_CROP, and 120x80 gives null.
     */
    private fun getIconScaleType(imageWidth: Int, imageHeight: Int): ImageView.ScaleType? {
        if (imageHeight > imageWidth) {
            return ImageView.ScaleType.CENTER_INSIDE
        } else if (imageWidth > 130) {
            return ImageView.ScaleType.CENTER_CROP
        }
        return null
    }
}
