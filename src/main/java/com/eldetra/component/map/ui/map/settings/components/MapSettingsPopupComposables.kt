/*
 * Holds a reusable composable lambda that draws the filled Close icon, tinted with the theme's
 * onPrimaryContainer colour.
 */
package com.eldetra.component.map.ui.map.settings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.eldetra.component.map.ui.theme.InteractiveMapTheme

internal object MapSettingsPopupComposables {
    /**
     * Because it is stored as a val, every access returns the same lambda instance, which can be
     * passed into any composable content slot.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = "",
            tint = InteractiveMapTheme.colorScheme.onPrimaryContainer,
        )
    }
}
