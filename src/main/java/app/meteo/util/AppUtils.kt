@file:Suppress("UNCHECKED_CAST")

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
}
