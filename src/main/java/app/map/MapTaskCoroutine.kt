package app.map

import app.layout.DrawCache
import app.layout.PresentationBase
import app.map.settings.OverlayConfiguration
import coroutine.MapDataClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The map view model's configuration load: posts Loading, fetches the legends and the parameters at the same time in
 * [scope], then posts the configuration (DrawCache), or Empty when either fetch gives nothing.
 */
class MapTaskCoroutine(private val viewModel: MapViewModel, private val dataClient: MapDataClient) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.postValue(PresentationBase.Loading)
        val legendsJob = scope.async { dataClient.fetchLegends() }
        val parametersJob = scope.async { dataClient.fetchParameters() }
        val legends = legendsJob.await()
        val content = parametersJob.await()
        viewModel.mutableState.postValue(
            if (legends != null && content != null) {
                DrawCache(OverlayConfiguration(content.overlays, content.groups, content.parameters, content.models, legends))
            } else {
                PresentationBase.Empty
            }
        )
    }
}
