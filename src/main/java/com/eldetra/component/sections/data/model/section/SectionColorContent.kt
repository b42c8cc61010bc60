/*
 * Holds a light color string and an optional dark one, and resolves the one suited to the system
 * theme.
 */
package com.eldetra.component.sections.data.model.section

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.eldetra.component.sections.utils.parseColor

interface SectionColorContent {
    val color: String
    val colorDark: String?

    @Composable
    fun systemColor(): Color {
        var color = if (isSystemInDarkTheme()) colorDark else null
        // In dark theme, a null or blank dark value falls back to the light color.
        if (color.isNullOrBlank()) color = this.color

        return Color.parseColor(color)
    }
}
