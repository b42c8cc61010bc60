/*
 * Width fraction for content: expanded screens get a fixed fraction narrower than full width,
 * others get all of it.
 */
package com.eldetra.component.article.utils

import androidx.compose.runtime.Stable

@Stable
internal fun getWidthFraction(isExpandedScreen: Boolean): Float {
    return if (isExpandedScreen) 0.71428573f else 1f
}
