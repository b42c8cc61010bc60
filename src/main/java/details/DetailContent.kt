package details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.ui.map.settings.model.MapModel
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import java.time.LocalDateTime

/**
 * The item content of app.lambdas.BranchLambda kind 7's list of [items] when it has no data (kind 1, with
 * [locationState] and [day] beside it). No file shows what an item draws: the item takes its group and draws nothing.
 * [render] is the map settings' models page.
 */
class DetailContent(
    val items: List<Any?>,
    val locationState: List<Any?>,
    val day: Function1<Any?, Any?>,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if ((changed and 0x91) == 0x90 && composer.skipping) composer.skipToGroupEnd()
    }

    companion object {
        /**
         * The models page of the map settings (app.search.compose.SectionContent kind 1), on eldetra's settings
         * pieces: the providers of the first of [parameters] (a pick goes to [onProviderSelected] with the parameter
         * and the provider), then the model [selected], or else the one that parameter's provider ([providers] by
         * parameter id, its first when none) uses at [time], from [config]'s models, with its run and update times
         * taken from [modelRuns]/[modelUpdates] (by model id) where they hold one.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun render(
            selected: Model?,
            config: OverlayConfiguration,
            time: LocalDateTime,
            providers: Map<Int, Provider?>,
            parameters: List<Parameter>,
            modelRuns: Map<*, *>,
            modelUpdates: Map<*, *>,
            onProviderSelected: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
        ) {
            val parameter = parameters.first()
            val provider = providers[parameter.id] ?: parameter.providers.first()
            val modelId = provider.getProviderParamByDateTime(time)?.modelId
            val model = selected ?: config.models.firstOrNull { it.id == modelId }
            val onPick = onProviderSelected as (Parameter, Provider) -> Any?
            composer.invokeComposable {
                Column {
                    parameter.providers.forEach { candidate ->
                        Text(
                            candidate.name,
                            Modifier.clickable { onPick(parameter, candidate) }.padding(horizontal = 25.dp, vertical = 10.dp),
                            color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                        )
                    }
                    if (model != null) {
                        MapModel(
                            Modifier,
                            model.copy(
                                lastRun = modelRuns[model.id] as LocalDateTime? ?: model.lastRun,
                                lastUpdate = modelUpdates[model.id] as LocalDateTime? ?: model.lastUpdate,
                            ),
                            provider.source,
                        )
                    }
                }
            }
        }
    }
}
