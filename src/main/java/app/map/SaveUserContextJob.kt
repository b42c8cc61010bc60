package app.map

import com.eldetra.component.map.data.network.model.parameters.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * The interactive map's save of its user context when the camera settles (DispatchLambda kind 1 launches it in the view
 * model's scope): the map kind, the camera position and zoom, the parameter, overlays, provider and model shown.
 */
class SaveUserContextJob(
    private val viewModel: MapViewModel,
    private val isRadar: Boolean,
    private val location: LatLng,
    private val zoom: Float,
    private val parameterId: String,
    private val overlayIds: List<String>,
    private val providerId: String,
    private val modelId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveUserContext(isRadar, location, zoom, providerId, overlayIds, parameterId, modelId)
    }
}
