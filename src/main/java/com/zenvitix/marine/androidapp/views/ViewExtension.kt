/*
 * Adds a ViewGroup extension that enables animation of child layout changes.
 */
package com.zenvitix.marine.androidapp.views

import android.animation.LayoutTransition
import android.view.ViewGroup

fun ViewGroup.forceLayoutChanges() {
    layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
}
