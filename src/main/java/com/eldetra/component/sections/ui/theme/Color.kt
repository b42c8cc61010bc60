package com.eldetra.component.sections.ui.theme

import androidx.compose.ui.graphics.Color

// Section palette (opaque ARGB): yellow for filled rating stars, grey for empty ones, blue for the weather link.
val mc_sections_yellow = Color(0xFFFFC032)
val mc_sections_grey = Color(0xFFD9D9D9)
val mc_sections_blue = Color(0xFF34A0E8)
