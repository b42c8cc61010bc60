/*
 * Which settings popup is shown: none, parameters or providers.
 */
package com.eldetra.component.map.ui.map.settings

sealed class PopupSettingsState {
    object None : PopupSettingsState()
    object Parameters : PopupSettingsState()
    object Providers : PopupSettingsState()
}
