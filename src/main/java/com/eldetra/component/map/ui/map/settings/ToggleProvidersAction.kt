package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState

private class ToggleProvidersAction(private val showParameters: MutableState<PopupSettingsState>) : () -> Unit {
    // Closes the providers popup if it is open, otherwise opens it
    override fun invoke() {
        // An open Parameters popup is replaced by Providers rather than closed.
        showParameters.value = if (showParameters.value is PopupSettingsState.Providers) PopupSettingsState.None else PopupSettingsState.Providers
    }
}
