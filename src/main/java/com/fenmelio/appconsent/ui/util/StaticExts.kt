package com.fenmelio.appconsent.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

// The ui utilities in the plain-function form (receiver as first argument) some views call.

/** [View.getBackgroundSolidStrokeRectangle] of [view]. */
fun getBackgroundSolidStrokeRectangle(view: View, solidColor: Int, strokeColor: Int, padding: Int): Drawable =
    view.getBackgroundSolidStrokeRectangle(solidColor, strokeColor, padding)

/** [value] dp in pixels on [context]'s screen. */
internal fun dpToPx(value: Float, context: Context): Int = value.dpToPx(context)

/** The SDK version and copyright line, from [context]'s resources. */
internal fun getCopyrights(context: Context): String = context.getCopyrights()
