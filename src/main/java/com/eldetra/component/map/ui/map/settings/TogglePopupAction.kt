/*
 * Toggles the settings popup. From Parameters it closes to None; from any other state, including
 * Providers, it opens Parameters.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState

internal class TogglePopupAction(val showParameters: MutableState<PopupSettingsState>) : () -> Unit {
    override fun invoke() {
        showParameters.value = when (showParameters.value) {
            is PopupSettingsState.Parameters -> PopupSettingsState.None
            else -> PopupSettingsState.Parameters
        }
    }
}
