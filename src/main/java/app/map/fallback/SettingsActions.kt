package app.map.fallback

import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

/**
 * What the pages of MapSettingsScreen report (app.search.compose.SectionContent kind 1): a parameter or a provider
 * picked (the overlays are toggled on the state itself).
 */
interface SettingsActions {
    fun onParameterSelected(parameter: Parameter)
    fun onProviderSelected(provider: Provider)
}
