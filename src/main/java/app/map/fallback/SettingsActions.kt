package app.map.fallback

import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

/** What the pages of MapSettingsScreen report (SettingsPageContent): a parameter, an overlay or a provider picked. */
interface SettingsActions {
    fun onParameterSelected(parameter: Parameter)
    fun onOverlayClicked(overlay: Overlay)
    fun onProviderSelected(provider: Provider)
}
