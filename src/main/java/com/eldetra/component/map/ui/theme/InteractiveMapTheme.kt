package com.eldetra.component.map.ui.theme

import androidx.compose.runtime.Composable

object InteractiveMapTheme {

    /**
     * Retrieves the current [InteractiveMapColors] at the call site's position in the hierarchy.
     */
    val colorScheme: InteractiveMapColors
        /**
         * Reading a CompositionLocal's current value is only allowed during composition.
         */
        @Composable
        get() = LocalInteractiveMapColors.current
}
