/*
 * Holds the map screen's Compose snapshot state: playback flags, the date, the shown parameters,
 * their overlays and a provider for each parameter, so composables reading them recompose on
 * change. The init block derives these from an OverlayConfiguration and a MapContextInfo in a
 * fixed order. Parameters come first, the date is then taken from the first parameter's timeline,
 * overlays fall back to the parameters' defaults, and providers are chosen last using that date.
 * DateSelectionHandler writes autoPlay, isAnimating and dateState, and select swaps in a single
 * parameter later.
 */
package app.map.fallback

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import app.map.models.ModelCoverage
import app.map.settings.MapContextInfo
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import java.time.LocalDateTime
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.ui.map.settings.OverlayTypeFilter
import com.eldetra.component.map.ui.map.settings.PopupSettingsState

/**
 * parameterIds is consulted only when the context's parameter id is missing, not numeric or
 * matches no configured parameter.
 */
public class MapParameterState(configuration: OverlayConfiguration, mapContextInfo: MapContextInfo, parameterIds: List<Int>?) {
    public val autoPlay: MutableState<Boolean>
    public val displayModeState: MutableState<ComposeLayout>
    public val mapContextState: MutableState<MapContextInfo>
    /**
     * Set true when playback reaches the last date and cleared when a date before it is chosen
     * again.
     */
    public val isAnimating: MutableState<Boolean>
    public val timeOffset: MutableState<Long>
    public val lastSelection: MutableState<String?>
    public val selectedOption: MutableState<Int> = mutableStateOf(0)
    /** The id of the legend value that filters the map, null for none: app.coroutines.SuspendTask kind 10 selects the first legend's first value, kind 12 hands it to the selection callback. */
    public val selectedFilterId: MutableState<Int?> = mutableStateOf(null)
    public val dateState: MutableState<LocalDateTime>
    public val parameters: SnapshotStateList<Parameter>
    public val overlays: SnapshotStateList<Overlay>
    public val providersByParameter: SnapshotStateMap<Int, Provider?>
    /** The settings page open over the map (MapSettingsScreen): none, the parameters or the models. */
    public var page: PopupSettingsState by mutableStateOf(PopupSettingsState.None)
    /** The model picked on the models page; MapSettingsScreen's models button shows it. */
    public val modelSelection: ModelSelection = ModelSelection()

    init {
        val allOverlays = configuration.overlays
        val allParameters = configuration.parameters
        val providerId = mapContextInfo.providerId
        autoPlay = mutableStateOf(false)
        displayModeState = mutableStateOf<ComposeLayout>(ComposeSurface)
        mapContextState = mutableStateOf(mapContextInfo)
        isAnimating = mutableStateOf(false)
        timeOffset = mutableStateOf(0L)
        lastSelection = mutableStateOf(null)
        // Placeholder only: the init block overwrites it from the selected parameter's timeline
        // before getDate is first called.
        dateState = mutableStateOf(LocalDateTime.now())

        // Parameter selection: the context's parameter, then the requested ids, then one matching the first group.
        val parameterId = mapContextInfo.parameterId
        var selected: SnapshotStateList<Parameter>
        if (parameterId != null) {
            // A non-numeric id such as "abc" yields an empty selection, so the parameterIds
            // fallback runs.
            val id = parameterId.toIntOrNull()
            if (id != null) {
                val matching = ArrayList<Parameter>()
                for (parameter in allParameters) {
                    if (parameter.id == id) {
                        matching.add(parameter)
                    }
                }
                selected = matching.toMutableStateList()
            } else {
                selected = SnapshotStateList()
            }
        } else {
            selected = SnapshotStateList()
        }
        if (selected.isEmpty()) {
            val matching = ArrayList<Parameter>()
            for (parameter in allParameters) {
                // A null parameterIds matches nothing, leaving the list empty for the group
                // fallback.
                if (parameterIds != null && parameterIds.contains(parameter.id)) {
                    matching.add(parameter)
                }
            }
            selected = matching.toMutableStateList()
        }
        if (selected.isEmpty()) {
            var found: Parameter? = null
            for (parameter in allParameters) {
                val groups = configuration.groups
                // A null or empty groups list gives a null type, which is then compared with each
                // parameter's groupType.
                val firstGroup = if (groups != null) groups.firstOrNull() else null
                val type = firstGroup?.type
                if (type == parameter.groupType) {
                    found = parameter
                    break
                }
            }
            selected = SnapshotStateList()
            // Without a group match the first configured parameter is used; an empty parameter
            // list throws NoSuchElementException here, so past this point parameters is never
            // empty.
            selected.addAll(listOf(found ?: allParameters.first()))
        }
        parameters = selected
        // The first selected parameter supplies the start date, which the provider choice below
        // depends on.
        val displayDate = (parameters.firstOrNull() as Parameter).timeline.displayDate
        dateState.value = displayDate

        // Overlay selection: the context's overlay ids, else the default overlays of the selected parameters.
        val overlayIds = mapContextInfo.overlayIds
        val empty = emptyList<Overlay>()
        val chosenOverlays: List<Overlay>
        if (overlayIds != null) {
            val ids = ArrayList<Int>()
            // Unparsable ids are skipped; if none parse, or none match, the default overlays below
            // are used instead.
            for (value in overlayIds) {
                val id = value.toIntOrNull()
                if (id != null) {
                    ids.add(id)
                }
            }
            val matching = ArrayList<Overlay>()
            chosenOverlays = matching
            // The result follows the configuration's overlay order, not the order of the context's
            // ids.
            for (overlay in allOverlays) {
                if (ids.contains(overlay.type.id)) {
                    matching.add(overlay)
                }
            }
        } else {
            chosenOverlays = empty
        }
        val selectedOverlays: SnapshotStateList<Overlay>
        if (chosenOverlays.isEmpty()) {
            val defaults = ArrayList<Overlay>()
            for (parameter in parameters) {
                val defaultOverlays = parameter.defaultOverlays
                val forParameter: Iterable<Overlay>
                if (defaultOverlays != null && !defaultOverlays.isEmpty()) {
                    val matching = ArrayList<Overlay>()
                    forParameter = matching
                    for (overlay in allOverlays) {
                        if (defaultOverlays.contains(overlay.type)) {
                            matching.add(overlay)
                        }
                    }
                } else {
                    forParameter = empty
                }
                defaults.addAll(forParameter)
            }
            // Keeps the first overlay of each type: if two parameters both default to type 3, the
            // overlay found for the first parameter stays and the second is dropped.
            val seenTypes = HashSet<OverlayTypeId>()
            val distinct = ArrayList<Overlay>()
            for (overlay in defaults) {
                if (seenTypes.add(overlay.type)) {
                    distinct.add(overlay)
                }
            }
            selectedOverlays = distinct.toMutableStateList()
        } else {
            selectedOverlays = chosenOverlays.toMutableStateList()
        }
        overlays = selectedOverlays

        // Provider per parameter: the context's provider for the selected parameter,
        // otherwise the first provider whose model covers the location at the current date.
        val date = getDate()
        val providers = LinkedHashMap<Int, Provider?>()
        for (parameter in parameters) {
            var provider: Provider?
            if (providerId == null || parameterId == null || parameter.id.toString() != parameterId) {
                val models = configuration.models
                val location = mapContextInfo.location.latLng
                provider = null
                for (candidate in parameter.providers) {
                    val providerParam = candidate.getProviderParamByDateTime(date)
                    // Picks the first provider whose provider parameter for this date has a model
                    // covering the context location; if none qualifies, the first provider is
                    // used, and null when the parameter has no providers.
                    if (providerParam != null && ModelCoverage.isModelAvailable(models, providerParam.modelId, location)) {
                        provider = candidate
                        break
                    }
                }
                if (provider == null) {
                    provider = parameter.providers.firstOrNull()
                }
            } else {
                // A non-numeric or unknown provider id falls back to the parameter's first
                // provider.
                val id = providerId.toIntOrNull()
                if (id != null) {
                    var found: Provider? = null
                    for (candidate in parameter.providers) {
                        if (candidate.providerId == id) {
                            found = candidate
                            break
                        }
                    }
                    provider = found
                    if (provider == null) {
                        provider = parameter.providers.firstOrNull()
                    }
                } else {
                    provider = parameter.providers.firstOrNull()
                }
            }
            providers[parameter.id] = provider
        }
        // Copied into a snapshot map so later writes, such as those from select, are observed by
        // Compose.
        val stateMap = SnapshotStateMap<Int, Provider?>()
        stateMap.putAll(providers)
        providersByParameter = stateMap
    }

    /**
     * Shows [parameter] alone, as eldetra's ParameterSelectedAction does: the date goes back to its timeline's display
     * date, its provider to its first one, and the overlays it does not list are dropped.
     */
    public fun select(parameter: Parameter) {
        // Clearing before adding leaves exactly one parameter shown; provider entries of
        // previously shown parameters remain in providersByParameter.
        parameters.clear()
        parameters.add(parameter)
        dateState.value = parameter.timeline.displayDate
        providersByParameter[parameter.id] = parameter.providers.firstOrNull()
        overlays.removeAll(OverlayTypeFilter(parameter))
    }

    public fun getDate(): LocalDateTime {
        return dateState.value
    }

    public fun getMapContextInfo(): MapContextInfo {
        return mapContextState.value
    }

    public fun getMode(): ComposeLayout {
        return displayModeState.value
    }

    /** Closes the legend: the screen shows the map again (StateSetter variant 0). */
    public fun close() {
        StateSetter(this, 0).invoke()
    }
}

/** The model picked on the map settings' models page ([selected]; null: the first one available). */
public class ModelSelection {
    public var selected: Model? by mutableStateOf(null)
}
