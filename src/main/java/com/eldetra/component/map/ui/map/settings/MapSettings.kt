/*
 * Keeps the map's current selections (parameter, provider, provider param, model, overlays, date)
 * in remembered Compose state and arranges the legend, location, timeline, popup and selection
 * buttons in one ConstraintLayout. Provider param, model and legend data are derived through keyed
 * remember blocks, so a change to the date or provider flows down that chain. A LaunchedEffect
 * sends a MapDisplay command through onCommand whenever the displayed inputs change. The popup
 * content gets the same state holders, so choices made there feed back into this chain.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.eldetra.component.map.R
import com.eldetra.component.map.data.map.MapCommand
import com.eldetra.component.map.data.model.Configuration
import com.eldetra.component.map.data.model.MapLegendData
import com.eldetra.component.map.data.model.MapLegendValues
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.ui.map.settings.components.MapSettingsButtonProviders
import com.eldetra.component.map.ui.map.settings.components.MapSettingsButtonParameter
import com.eldetra.component.map.ui.map.settings.components.MapSettingsImageButton
import com.eldetra.component.map.ui.map.settings.components.MapSettingsPopup
import com.eldetra.component.map.ui.map.settings.legend.MapLegend
import com.eldetra.component.map.ui.map.settings.location.MapLocationButton
import com.eldetra.component.map.ui.map.settings.timeline.MapTimeline
import com.eldetra.component.map.ui.map.settings.timeline.TimelineMarker
import com.eldetra.component.map.utils.filterWithPlayMode
import java.time.ZoneId

/**
 * Reads several first() entries from configuration, so it needs a non-empty groups list with a
 * parameter matching the first group's type, plus non-empty overlays and models; otherwise first()
 * throws NoSuchElementException on first composition.
 */
@Composable
@Suppress("DEPRECATION")
internal fun MapSettings(
    configuration: Configuration,
    location: MapLocation,
    back: MapFallBack?,
    onCommand: (MapCommand) -> Unit,
    isExpandedScreen: Boolean
) {

    // Set by the timeline callback and read only when building the display command; it is not an
    // effect key, so a play-state change alone does not send a new command.
    val isTimelinePlaying = remember { mutableStateOf(false) }
    // None hides the popup, while Parameters or Providers pick its title and content; both
    // selection buttons toggle between their own state and None.
    val showParameters = remember { mutableStateOf<PopupSettingsState>(PopupSettingsState.None) }
    val showLegends = remember { mutableStateOf(true) }

    val currentParameter = remember {
        // Computed once per composition lifetime, so a later configuration value does not reset
        // the selection; only the back effect or the popup changes it.
        mutableStateOf(configuration.parameters.first { it.groupType == configuration.groups.first().type }) // Need at least one contract
    }
    // The date starts from the parameter's timeline displayDate, read in the system default zone.
    val currentDate = remember { mutableStateOf(currentParameter.value.timeline.displayDate.atZone(ZoneId.systemDefault())) }
    val currentProvider = remember { mutableStateOf(currentParameter.value.providers.first()) } // Need at least one provider
    // Starts with one overlay: the configuration overlay whose type equals the parameter's first
    // overlay type, else the first configuration overlay.
    val currentOverlays = remember {
        mutableStateListOf(
            configuration.overlays.firstOrNull { it.type == currentParameter.value.overlays?.first() } ?: configuration.overlays.first()
        )
    } // Need at least one overlay
    // Keyed on date and provider, so each change builds a fresh state: the first param whose
    // contains() accepts the date as local time, else the provider's first param, or null when the
    // provider has no params.
    val currentProviderParam = remember(currentDate.value, currentProvider.value) {
        mutableStateOf(currentProvider.value.params?.firstOrNull { it.contains(currentDate.value.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()) } ?: currentProvider.value.params?.first())
    }
    val currentModel = remember(currentProviderParam.value) {
        // A null provider param also falls through to the first configuration model.
        mutableStateOf(configuration.models.firstOrNull { it.id == currentProviderParam.value?.modelId } ?: configuration.models.first()) // Need at least one model
    }
    // Each legend reference is resolved to its type and to the legends sharing its id and type,
    // and each of those is paired with its unit from the flattened unit lists. References with no
    // type or no resolved values are dropped, and the whole value is null when there is no
    // provider param.
    val legendData = remember(currentProviderParam.value) {
        mutableStateOf(currentProviderParam.value?.legends?.mapNotNull {
            val legendsContent = configuration.legendsContent ?: return@mapNotNull null
            val legendType = legendsContent.types.firstOrNull { type -> type.id == it.type }
            val legends = legendsContent.legends.filter { filteredValue ->
                filteredValue.id == it.id && filteredValue.type == it.type
            }.mapNotNull {
                val value = legendsContent.units.flatten().firstOrNull { unit -> unit.id == it.unitId }
                if (value == null) return@mapNotNull null
                MapLegendValues(it, value)
            }
            if (legendType == null || legends.isEmpty()) return@mapNotNull null
            return@mapNotNull MapLegendData(it.name, legendType, legends)
        })
    }

    // Runs on first composition and each time back changes; a non-null value restores parameter
    // and provider but leaves the date and overlays as they are.
    LaunchedEffect(back) {
        if (back != null) {
            currentParameter.value = back.parameter
            currentProvider.value = back.provider
        }
    }

    // The overlays key is a toList() snapshot, so adding or removing an overlay restarts the
    // effect. No command is sent while the provider param or its param is null, and while the
    // timeline plays the overlays are passed through filterWithPlayMode.
    LaunchedEffect(currentDate.value, currentProviderParam.value, currentModel.value, currentOverlays.toList()) {
        currentProviderParam.value?.param?.let {
            onCommand(MapCommand.MapDisplay(it, currentModel.value.name, currentOverlays.toList().run { if (isTimelinePlaying.value) filterWithPlayMode() else this }, currentDate.value))
        }
    }

    ConstraintLayout(Modifier.fillMaxSize()) {
        val (settingParametersButton, buttonsContainer, settingProvidersButton, legendsButton, legends, locationButton, timeline, timelineMarker, settingsPopup) = createRefs()
        // Vertical guideline at 40 % of the width, used to bound the legend panel.
        val popupGuideline = createGuidelineFromStart(0.4f)

        // The legend button and panel appear only when at least one legend resolved; the panel
        // starts visible because showLegends defaults to true.
        legendData.value?.takeIf { it.isNotEmpty() }?.also {
            MapSettingsImageButton(
                modifier = Modifier.constrainAs(legendsButton) { legendButtonConstraints() },
                drawableId = R.drawable.ic_ue092_legende,
                onClick = { showLegends.value = !showLegends.value }
            )

            if (showLegends.value) {
                MapLegend(
                    modifier = Modifier.constrainAs(legends) {
                        legendConstraints(legendsButton, isExpandedScreen, popupGuideline)
                    },
                    legends = it
                )
            }
        }

        MapLocationButton(
            modifier = Modifier.constrainAs(locationButton) { locationButtonConstraints() },
            onMarkerMove = { location.locationSelected(it, onCommand, location) },
            onRecenterClick = { it.locationPressed(onCommand) }
        )

        // Timeline changes write the date (converted to the system zone) and the play state; the
        // date write drives the provider param and display chain above.
        MapTimeline(
            modifier = Modifier.constrainAs(timeline) { timelineConstraints(isExpandedScreen, settingParametersButton) },
            timeline = currentParameter.value.timeline,
            provider = currentProvider.value,
            onTimeLineChanged = { date, isPlaying ->
                currentDate.value = date.atZone(ZoneId.systemDefault())
                isTimelinePlaying.value = isPlaying
            }
        ).takeIf { currentParameter.value.timeline.markerNow }?.also {
            // Drawn only when the parameter's timeline has markerNow set.
            TimelineMarker(
                modifier = Modifier.constrainAs(timelineMarker) { markerConstraints(timeline) },
                date = currentDate.value,
                labelFormat = currentParameter.value.timeline.cursorFormat
            )
        }

        // Visible for any state other than None; the title is empty in the None case.
        MapSettingsPopup(
            modifier = Modifier
                .constrainAs(settingsPopup) {
                    popupConstraints(settingParametersButton, isExpandedScreen)
                }
                .padding(bottom = 5.dp),
            title = when(showParameters.value) {
                is PopupSettingsState.Parameters -> stringResource(id = R.string.settings_title_map)
                is PopupSettingsState.Providers -> stringResource(id = R.string.settings_title_models)
                else -> ""
            },
            visible = showParameters.value != PopupSettingsState.None,
            onCloseClicked = {
                showParameters.value = PopupSettingsState.None
            }
        ) {
            // Receives the MutableState holders themselves, so selections made in the popup update
            // this composable's state and trigger the keyed derivations.
            MapSettingsPopupContent(
                configuration = configuration,
                currentOverlays = currentOverlays,
                currentParameter = currentParameter,
                currentDate = currentDate,
                currentProvider = currentProvider,
                location = location,
                showParameters = showParameters,
                currentModel = currentModel
            )
        }

        MapSettingsButtonParameter(
            modifier = Modifier
                .constrainAs(settingParametersButton) {
                    parameterButtonConstraints(settingProvidersButton, isExpandedScreen, timeline)
                }
                .clickable {
                    // Tapping while the parameters popup is open closes it; tapping while the
                    // providers popup is open switches to parameters.
                    showParameters.value = if (showParameters.value == PopupSettingsState.Parameters) PopupSettingsState.None else PopupSettingsState.Parameters
                },
            isSelected = showParameters.value == PopupSettingsState.Parameters,
            parameterName = currentParameter.value.name,
            parameterDrawableId = currentParameter.value.groupType.drawableId
        )

        // Invisible spacer used only as a layout anchor between the parameter button and the
        // providers container.
        Spacer(modifier = Modifier.constrainAs(settingProvidersButton) {
            spacerConstraints(isExpandedScreen, settingParametersButton, buttonsContainer)
        })

        MapSettingsButtonProviders(
            modifier = Modifier
                .constrainAs(buttonsContainer) {
                    providersConstraints(isExpandedScreen, timeline, settingProvidersButton)
                }
                .clickable {
                    showParameters.value = if (showParameters.value == PopupSettingsState.Providers) PopupSettingsState.None else PopupSettingsState.Providers
                },
            isSelected = showParameters.value == PopupSettingsState.Providers,
            providerIconId = if (currentProvider.value.logo != null) currentProvider.value.logo?.drawableId else currentProvider.value.flag?.drawableId,
            providerName = currentProvider.value.name,
            model = currentModel.value,
            refreshTimeout = integerResource(R.integer.model_refresh_timeout).toLong()
        )
    }
}
