/*
 * Lists the two error states a provider dialog can be in.
 */
package com.eldetra.component.map.ui.map.settings.providers

internal enum class ProviderDialogState {
    ERROR_LOCATION,
    ERROR_DATE
}
