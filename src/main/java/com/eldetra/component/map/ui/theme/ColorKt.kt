/*
 * Shared ARGB colour constants for the map theme, where the top byte of each literal is alpha.
 */
package com.eldetra.component.map.ui.theme

import androidx.compose.ui.graphics.Color

val eldeTraBlack = Color(0xFF000000)
val eldeTraBlue = Color(0xFF021B5F)

val eldeTraToolbarBackgroundStart = Color(0xFF185D91)
val eldeTraToolbarBackgroundEnd = Color(0x185D915A)

val eldeTraGrey = Color(0xFF888888)
val eldeTraYellow = Color(0xFFFFCE00)
val eldeTraWhite = Color(0xFFFFFFFF)
