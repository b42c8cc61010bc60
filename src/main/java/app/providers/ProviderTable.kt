package app.providers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.map.settings.OverlayConfiguration
import com.bumptech.glide.d_2
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import java.time.LocalDateTime

/**
 * The provider choice of the map's single selected parameter (WeatherUtils.showParameterSelector's case of zero or one
 * parameter): that parameter's providers fill the space, the current one marked, as the several-parameter rows show
 * them (d_2.ProviderSelector); a tap gives the parameter id and the provider. With no parameter nothing is shown.
 * The two maps (the model by provider parameter, the current provider parameter by provider id) are taken as the hub
 * passes them; the selector reads the models list itself, so they are not used here.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ProviderTable(
    parameters: List<Parameter>,
    modelsState: OverlayConfiguration,
    currentProvider: Map<Int, Provider>,
    currentDate: LocalDateTime,
    location: MapLocation,
    onProviderSelected: (Int, Provider) -> Unit,
    modelByProviderParam: Map<*, *>,
    currentProviderParamByProviderId: Map<*, *>
) {
    val parameter = parameters.firstOrNull() ?: return
    d_2.ProviderSelector(
        Modifier.fillMaxSize(), parameter.providers, parameter.id, modelsState.models, currentDate,
        currentProvider[parameter.id] ?: parameter.providers.firstOrNull(), location,
        onProviderSelected as (Any?, Any?) -> Unit, currentComposer, 0
    )
}
