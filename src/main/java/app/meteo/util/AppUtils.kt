@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE") // Measurer2 and ConstraintSetForInlineDsl are published for the inline ConstraintLayout

package app.meteo.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.map.fallback.ContentInvoker
import app.map.fallback.MapParameterState
import app.map.fallback.StateSetter
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import app.layout.MeasurePolicyImpl
import app.layout.GuidelineLayoutContent
import app.layout.OverscrollListener
import app.layout.StateUpdater
import app.map.settings.MelneLioInternal
import app.layout.ContentRenderer
import app.layout.DrawCache
import app.layout.PresentationBase
import app.layout.ViewState
import app.map.settings.GeolocationSettings
import app.map.settings.MapConfiguration
import app.map.settings.MapLocation
import app.map.settings.MapMarkers
import app.map.settings.MapUISettings
import app.map.settings.MelneLio
import app.map.settings.PremiumSettings
import com.eldetra.component.map.data.model.Platform
import com.eldetra.component.map.data.network.model.parameters.LatLng

/** Composables of the weather map's parameter screen, in the explicit-Composer form of their callers. */
object AppUtils {

    /** The play/pause button of the map's timeline: toggles the parameter state's automatic play. */
    @JvmStatic
    fun ToggleSection(enabled: Boolean, state: MapParameterState, composer: Composer, changed: Int) {
        composer.startRestartGroup(1596812640)
        val dirty = changed or (if (composer.changed(enabled)) 4 else 2) or (if (composer.changed(state)) 32 else 16)
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            val playing = state.autoPlay.value
            composer.invokeComposable {
                IconButton(onClick = { state.autoPlay.value = !playing }, enabled = enabled) {
                    Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(ContentInvoker(enabled, state, changed, 0) as Function2<Composer, Int, Unit>)
    }

    /** The legend button of the map: switches the parameter screen between the map and its legend ([StateSetter] 1). */
    @JvmStatic
    fun LegendToggle(enabled: Boolean, state: MapParameterState, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1873412214)
        val dirty = changed or (if (composer.changed(enabled)) 4 else 2) or (if (composer.changed(state)) 32 else 16)
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            composer.invokeComposable {
                IconButton(onClick = { StateSetter(state, 1).invoke() }, enabled = enabled) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(ContentInvoker(enabled, state, changed, 1) as Function2<Composer, Int, Unit>)
    }

    /**
     * Rebuilds the legend of the map's selected parameters: [legendsByParameter] gets, for each selected parameter,
     * the legends of its provider's current model ([models], by provider id), and [onChange] gets all of them.
     */
    @JvmStatic
    fun buildLegendData(
        state: MapParameterState,
        models: SnapshotStateMap<Int?, ProviderParam>,
        legendsByParameter: SnapshotStateMap<Any?, Any?>,
        onChange: Function1<Any?, Any?>,
    ) {
        legendsByParameter.clear()
        for (parameter in state.parameters) {
            val legends = models[state.providersByParameter[parameter.id]?.providerId]?.legends ?: continue
            legendsByParameter[parameter.id] = legends
        }
        onChange(legendsByParameter.values.flatMap { it as List<*> })
    }

    /**
     * The map layer: ConstraintLayout's inline expansion (its [Measurer2], scope, content tracker and measure policy)
     * around [GuidelineLayoutContent], which lays out eldetra's map of [configuration] (tablet or phone platform),
     * centred on [viewState]'s location, which each move of the map updates and reports, as the map context moved
     * there, to [melneLio]'s context listener (app.dispatch.ActionHandler kind 26); the toolbar (back: [melneLio]'s onBackPressed) below the top padding of [uiSettings]; then
     * [StateContent]. It restarts through [ContentRenderer].
     */
    @Suppress("DEPRECATION") // MultiMeasureLayout, as the inline ConstraintLayout uses it
    @JvmStatic
    fun MarkerLayout(
        modifier: Modifier?,
        viewState: ViewState,
        configuration: MapConfiguration,
        presentation: PresentationBase,
        isTablet: Boolean,
        timeZoneIndex: Int,
        markers: MapMarkers?,
        geolocation: GeolocationSettings?,
        uiSettings: MapUISettings,
        premium: PremiumSettings,
        melneLio: MelneLio,
        legends: List<*>?,
        onEvent: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1521440541)
        val layoutModifier = if ((defaults and 1) != 0) Modifier else modifier ?: Modifier
        composer.invokeComposable {
            val density = LocalDensity.current
            val measurer = remember { Measurer2(density) }
            val scope = remember { ConstraintLayoutScope() }
            val remeasureRequester = remember { mutableStateOf(false) }
            val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val measurePolicy = remember(measurer, constraintSet) {
                MeasurePolicyImpl(contentTracker, measurer, constraintSet, remeasureRequester, 0)
            }
            val onHelpersChanged = remember(constraintSet) {
                {
                    remeasureRequester.value = !remeasureRequester.value
                    constraintSet.knownDirty = true
                }
            }
            val callbacks = remember(viewState, melneLio) {
                MelneLioInternal(
                    { viewState.isReady.value = true },
                    { _: Any?, _: Any?, _: Any? -> },
                    { latLng: Any?, zoom: Any? ->
                        val moved = MapLocation(latLng as LatLng, zoom as Float)
                        viewState.location.value = moved
                        app.dispatch.ActionHandler(26, viewState, melneLio).invoke((viewState.contextInfo.value as app.map.settings.MapContextInfo).copy(location = moved))
                    },
                    StateUpdater { value -> (viewState.selection as MutableState<Any?>).value = value },
                )
            }
            MultiMeasureLayout(layoutModifier.semantics(properties = OverscrollListener(measurer, 0)), {
                GuidelineLayoutContent(
                    contentTracker, scope, onHelpersChanged, uiSettings, configuration, isTablet, timeZoneIndex, viewState,
                    markers ?: MapMarkers(), callbacks, melneLio, presentation, premium, geolocation ?: GeolocationSettings(),
                    legends.orEmpty(), onEvent as (Any?) -> Unit,
                ).invoke(currentComposer, 0)
            }, measurePolicy)
        }
        composer.endRestartGroup()?.updateScope(
            ContentRenderer(modifier, viewState, configuration, presentation, isTablet, timeZoneIndex, markers, geolocation, uiSettings, premium, melneLio, legends, onEvent, changed, defaults) as Function2<Composer, Int, Unit>
        )
    }

    /**
     * What the map layer shows over the map for the load's [presentation]: a progress indicator while it loads; the
     * error dialog (closing it goes back through [melneLio]) when nothing could be loaded; once loaded and the map is
     * ready ([viewState]), the geolocation button when [geolocation] is given (the found position becomes the
     * marker and goes to [onChange]) and the [legends].
     */
    @JvmStatic
    fun StateContent(
        presentation: PresentationBase,
        viewState: ViewState,
        isTablet: Boolean,
        premium: PremiumSettings?,
        geolocation: GeolocationSettings?,
        legends: List<*>?,
        melneLio: MelneLio,
        onChange: Function1<Any?, Any?>,
        uiSettings: MapUISettings?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1263071504)
        composer.invokeComposable {
            when {
                presentation === PresentationBase.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                presentation === PresentationBase.Empty ->
                    com.eldetra.component.map.ui.map.components.MapErrorDialog(onDismissRequest = melneLio.onBackPressed)
                presentation is DrawCache && viewState.isReady.value == true -> Column(Modifier.padding(8.dp)) {
                    if (geolocation != null) {
                        com.eldetra.component.map.ui.map.settings.location.MapLocationButton(
                            onMarkerMove = { point: LatLng -> viewState.marker.value = point },
                            onRecenterClick = { point: LatLng -> onChange(point) },
                        )
                    }
                    com.eldetra.component.map.ui.map.settings.legend.MapLegend(
                        legends = legends.orEmpty().filterIsInstance<app.map.settings.MapLegendData>().map { legend ->
                            com.eldetra.component.map.data.model.MapLegendData(
                                legend.name,
                                legend.type,
                                legend.data.filterIsInstance<app.map.settings.MapLegendValues>()
                                    .map { com.eldetra.component.map.data.model.MapLegendValues(it.legend, it.unit) },
                            )
                        }
                    )
                }
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            StateContent(presentation, viewState, isTablet, premium, geolocation, legends, melneLio, onChange, uiSettings, c, changed or 1)
        }
    }
}
