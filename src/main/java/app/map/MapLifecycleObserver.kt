package app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.eldetra.component.map.data.network.model.parameters.LatLng
import kotlinx.coroutines.launch
import app.dispatch.CoroutineTask

// Saves the map camera when the activity is paused, unless the map was opened from a live bulletin.
fun mapPauseObserver(
    activity: InteractiveMapActivity,
    configuration: MapConfiguration,
    latLngProvider: () -> LatLng,
    zoomProvider: () -> Float
): LifecycleEventObserver = LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_PAUSE) {
        // Camera position and zoom are read on every pause, even when they are not saved.
        val latLng = latLngProvider()
        val zoom = zoomProvider()
        if (!configuration.fromBulletinLive) {
            activity.getViewModel().saveMapCoordinates(latLng, zoom, configuration.isRadarMap)
        }
        // The pause coroutine runs whether or not the coordinates were saved, and it is cancelled
        // if the view model is cleared.
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch {
            MapPauseCoroutine(viewModel)
        }
    }
}

// The pause coroutine's body: the dispatch hub's task 11 (its request on the view model's secondary channel).
suspend fun MapPauseCoroutine(viewModel: MapViewModel) {
    CoroutineTask(11, viewModel).run()
}
