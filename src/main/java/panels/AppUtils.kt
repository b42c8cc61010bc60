package panels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.compose.generated.ForwardingLambda
import app.compose.invokeComposable
import app.map.fallback.MapParameterState
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import kotlinx.coroutines.CoroutineScope

/** Composables of the weather map's panels, in the explicit-Composer form of their callers. */
object AppUtils {

    /**
     * The map's providers follow-up: each time the selected parameters, overlays or their providers of [state], or the
     * [models] by provider id, change, it runs the map's legend and context update (map.tasks.ContinuationHolder kind
     * 6): [legendsByParameter] and [onLegendChange] get the legends of the providers' models, [onMapContextChanged] the
     * map context when the parameter, provider or model changed. It draws nothing. app.compose.generated.ForwardingLambda
     * kind 4 restarts it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProvidersPanel(
        state: MapParameterState,
        models: SnapshotStateMap<Int?, ProviderParam>,
        legendsByParameter: SnapshotStateMap<Any?, Any?>,
        onLegendChange: Function1<Any?, Any?>,
        onMapContextChanged: Function1<Any?, Any?>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1150931508)
        composer.invokeComposable {
            val update = map.tasks.ContinuationHolder(state, models, legendsByParameter, onLegendChange, onMapContextChanged, null, 6)
            LaunchedEffect(
                state.parameters.toList(), state.overlays.toList(), state.providersByParameter.toMap(), models.toMap(),
                block = update as suspend CoroutineScope.() -> Unit
            )
        }
        composer.endRestartGroup()?.updateScope(
            ForwardingLambda(state, models, legendsByParameter, onLegendChange, onMapContextChanged, changed, 4) as (Composer, Int) -> Unit
        )
    }
}
