/*
 * Callback that hides any open settings popup by setting the shared state to None.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState

private class ClosePopupAction(private val showParameters: MutableState<PopupSettingsState>) : () -> Unit {
    override fun invoke() {
        showParameters.value = PopupSettingsState.None
    }
}
