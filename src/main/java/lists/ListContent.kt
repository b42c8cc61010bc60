package lists

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.map.settings.overlays.MapOverlays
import com.eldetra.component.map.ui.map.settings.parameters.MapParameters

/** The parameters page of the map settings (app.search.compose.SectionContent kind 1), on eldetra's settings pieces. */
object ListContent {

    /**
     * The groups and parameters of [config] with the first of [parameters] selected (a pick goes to
     * [onParameterSelected]), then the overlays of [config] that this parameter lists, [overlays] marked (a tap goes
     * to [onOverlayClicked]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        config: OverlayConfiguration,
        overlays: List<Overlay>,
        parameters: List<Parameter>,
        onOverlayClicked: Function1<*, *>,
        onParameterSelected: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        val parameter = parameters.first()
        composer.invokeComposable {
            Column {
                MapParameters(Modifier, config.groups.orEmpty(), config.parameters, parameter, onParameterSelected as (Parameter) -> Unit)
                MapOverlays(
                    Modifier,
                    config.overlays.filter { parameter.overlays?.contains(it.type) == true },
                    overlays,
                    onOverlayClicked as (Overlay) -> Unit,
                )
            }
        }
    }
}
