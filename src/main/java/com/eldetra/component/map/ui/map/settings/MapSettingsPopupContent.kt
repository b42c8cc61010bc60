/*
 * Chooses which settings popup to show from the shared popup state: the parameter popup, the
 * provider/model popup, or nothing. The popups receive plain values read from the caller's state
 * holders. Their selection callbacks are small action objects that write back into those same
 * holders. Choices made in a popup therefore reach the owner of the holders and trigger
 * recomposition here.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.eldetra.component.map.data.model.Configuration
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.ui.map.settings.model.MapModelPopup
import com.eldetra.component.map.ui.map.settings.parameters.MapParameterPopup
import java.time.ZonedDateTime

@Composable
internal fun MapSettingsPopupContent(configuration: Configuration,
                                     currentOverlays: SnapshotStateList<Overlay>,
                                     currentParameter: MutableState<Parameter>,
                                     currentDate: MutableState<ZonedDateTime>,
                                     currentProvider: MutableState<Provider>,
                                     location: MapLocation,
                                     showParameters: MutableState<PopupSettingsState>,
                                     currentModel: MutableState<Model>) {
    // Any state other than Parameters or Providers, such as None, falls to the empty branch and
    // shows no popup.
    when (showParameters.value) {
        is PopupSettingsState.Parameters -> {
            // currentParameter.value is read during composition, so this branch recomposes when
            // the selected parameter changes.
            MapParameterPopup(configuration = configuration, currentOverlays = currentOverlays,
                currentParameter = currentParameter.value,
                onOverlayClicked = remember(currentOverlays) { OverlayUpdateAction(currentOverlays) },
                onParameterSelected = remember(currentParameter, currentDate, currentProvider, currentOverlays) {
                    ParameterSelectedAction(currentOverlays, currentParameter, currentDate, currentProvider)
                })
        }
        PopupSettingsState.Providers -> {
            // The provider popup gets value snapshots of date, provider, parameter and model, plus
            // one callback that changes only the provider.
            MapModelPopup(
                location = location,
                configuration = configuration,
                currentDate = currentDate.value,
                currentProvider = currentProvider.value,
                currentParameter = currentParameter.value,
                model = currentModel.value,
                onProviderSelected = remember(currentProvider) { ProviderSelectedAction(currentProvider) }
            )
        }
        else -> {}
    }
}
