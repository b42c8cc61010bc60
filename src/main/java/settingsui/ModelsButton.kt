package settingsui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.ui.map.settings.components.MapSettingsButtonProviders
import java.time.LocalDateTime

/**
 * The models button of the map settings (app.map.fallback.MapSettingsScreen), on eldetra's
 * MapSettingsButtonProviders: the provider of the first shown parameter ([providers] by parameter id, else its first)
 * with the [selected] model, else the first of [models]; a newer run or update time in [modelRuns]/[modelUpdates]
 * (by model id) replaces the model's own. Nothing is drawn while no model is available.
 */
@Composable
fun ModelsButton(
    modifier: Modifier,
    isSelected: Boolean,
    parameters: List<Parameter>,
    providers: Map<Int, Provider?>,
    modelRuns: Map<Int, LocalDateTime>,
    modelUpdates: Map<Int, LocalDateTime>,
    refreshTimeout: Long,
    selected: Model?,
    models: List<Model>,
) {
    val parameter = parameters.first()
    val provider = providers[parameter.id] ?: parameter.providers.first()
    val model = selected ?: models.firstOrNull() ?: return
    MapSettingsButtonProviders(
        modifier,
        isSelected,
        provider.logo?.drawableId ?: provider.flag?.drawableId,
        provider.name,
        model.copy(lastRun = modelRuns[model.id] ?: model.lastRun, lastUpdate = modelUpdates[model.id] ?: model.lastUpdate),
        refreshTimeout,
    )
}
