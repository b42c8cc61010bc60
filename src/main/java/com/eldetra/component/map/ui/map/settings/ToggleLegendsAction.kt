/*
 * Flips the shared legend visibility flag each time it is invoked.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState

internal class ToggleLegendsAction(val showLegends: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showLegends.value = !showLegends.value
    }
}
