package app.map.fallback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.ui.map.settings.PopupSettingsState
import com.eldetra.component.map.ui.map.settings.model.MapModel
import com.eldetra.component.map.ui.map.settings.overlays.MapOverlays
import com.eldetra.component.map.ui.map.settings.parameters.MapParameters
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import java.time.LocalDateTime

/**
 * The open page of MapSettingsScreen, on eldetra's settings pieces. Parameters: the groups and parameters of
 * [catalog] and the overlays that the first shown parameter lists (picks go to [actions]). Providers: the first
 * shown parameter's providers (a pick goes to [actions]), then the models of its provider, with a newer run or update
 * time from [modelRuns]/[modelUpdates] (by model id); a tapped model becomes the state's selected one.
 */
@Composable
internal fun SettingsPageContent(
    state: MapParameterState,
    catalog: OverlayConfiguration,
    actions: SettingsActions,
    modelRuns: SnapshotStateMap<Int, LocalDateTime>,
    modelUpdates: SnapshotStateMap<Int, LocalDateTime>,
) {
    val parameter = state.parameters.first()
    when (state.page) {
        PopupSettingsState.Parameters -> Column {
            MapParameters(Modifier, catalog.groups.orEmpty(), catalog.parameters, parameter, actions::onParameterSelected)
            MapOverlays(
                Modifier,
                catalog.overlays.filter { parameter.overlays?.contains(it.type) == true },
                state.overlays,
                actions::onOverlayClicked,
            )
        }
        PopupSettingsState.Providers -> Column {
            parameter.providers.forEach { provider ->
                Text(
                    provider.name,
                    Modifier.clickable { actions.onProviderSelected(provider) }.padding(horizontal = 25.dp, vertical = 10.dp),
                    color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                )
            }
            val provider = state.providersByParameter[parameter.id] ?: parameter.providers.first()
            val modelIds = provider.params.orEmpty().map { it.modelId }.toSet()
            catalog.models.filter { it.id in modelIds }.forEach { model ->
                MapModel(
                    Modifier.clickable { state.modelSelection.selected = model },
                    model.copy(lastRun = modelRuns[model.id] ?: model.lastRun, lastUpdate = modelUpdates[model.id] ?: model.lastUpdate),
                    provider.source,
                )
            }
        }
        else -> {}
    }
}
