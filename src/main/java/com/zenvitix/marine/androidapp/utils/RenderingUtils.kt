package com.zenvitix.marine.androidapp.utils

/**
 * Get width fraction value.
 *
 * @param isExpandedScreen If the screen is in something bigger than a phone portrait mode.
 */
fun getWidthFraction(isExpandedScreen: Boolean) = if (isExpandedScreen) 5f / 7f else 1f
