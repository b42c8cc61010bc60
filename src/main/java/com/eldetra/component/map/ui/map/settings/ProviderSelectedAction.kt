/*
 * Writes the chosen provider into the shared state holder, which is the only state that selecting
 * a provider changes here.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState
import com.eldetra.component.map.data.network.model.parameters.Provider

internal class ProviderSelectedAction(val currentProvider: MutableState<Provider>) : (Provider) -> Unit {
    override fun invoke(it: Provider) {
        currentProvider.value = it
    }
}
