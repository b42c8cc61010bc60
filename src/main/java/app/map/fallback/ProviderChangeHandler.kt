package app.map.fallback

import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

/**
 * A provider picked for a parameter on the map settings' models page (app.search.compose.SectionContent kind 1):
 * [state] keeps it for that parameter, then [actions] is told.
 */
internal class ProviderChangeHandler(
    private val actions: SettingsActions,
    private val state: MapParameterState
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val parameter = p1 as Parameter
        val provider = p2 as Provider
        state.providersByParameter[parameter.id] = provider
        actions.onProviderSelected(provider)
    }
}
