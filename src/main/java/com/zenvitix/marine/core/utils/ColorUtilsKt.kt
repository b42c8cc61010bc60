/*
 * Parses a color string into a Compose Color with the platform parser.
 */
package com.zenvitix.marine.core.utils

import androidx.compose.ui.graphics.Color

fun Color.Companion.fromHex(color: String): Color {
    return Color(android.graphics.Color.parseColor(color))
}
