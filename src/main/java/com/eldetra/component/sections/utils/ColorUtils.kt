package com.eldetra.component.sections.utils

import androidx.compose.ui.graphics.Color

/**
 * Parses a server colour: "RRGGBB" or "AARRGGBB", with or without a leading '#'. Six digits are
 * opaque. Text that is not a colour gives Color.Unspecified.
 */
fun Color.Companion.parseColor(color: String): Color {
    val hex = color.trim().removePrefix("#")
    val argb = when (hex.length) {
        6 -> hex.toLongOrNull(16)?.or(0xFF000000L)
        8 -> hex.toLongOrNull(16)
        else -> null
    } ?: return Unspecified
    return Color(argb.toInt())
}
