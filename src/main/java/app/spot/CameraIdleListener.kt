/*
 * Runs when the map camera stops moving and reloads the pins for the visible area. It casts its
 * untyped target to the screen that mode selects, lets that screen's cluster helper react first,
 * and then fetches markers inside the visible bounds. The result is posted to the view model's
 * LiveData from a coroutine. The fetch is skipped while the tips card is visible, which
 * SpotMapListener arranges at low zoom.
 */
package app.spot

import android.view.View
import pelnetro.PelneTroFragment
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import kotlinx.coroutines.launch

// mode 0 handles a SpotMapActivity, any other mode a PelneTroFragment
class CameraIdleListener(val target: Any, val mode: Int) :
    GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        when(mode) {
            0 -> {
                // A mode that doesn't match the target's real type throws ClassCastException here.
                val target = target as SpotMapActivity
				
                // Latitude span is measured from the far-left to the near-left corner, and
                // longitude span from the far-left to the far-right corner, all in degrees.
                val colorDifferenceLatitude =
                    Math.abs(target.googleMap.projection.visibleRegion.farLeft.latitude - target.googleMap.projection.visibleRegion.nearLeft.latitude)
                val colorDifferenceLongitude =
                    Math.abs(target.googleMap.projection.visibleRegion.farLeft.longitude - target.googleMap.projection.visibleRegion.farRight.longitude)
                // Both spans must be at least 0.5 to choose mode 1; for example, spans of 0.6 and
                // 0.4 give mode 2.
                target.geolocMode = if (colorDifferenceLatitude >= 0.5 && colorDifferenceLongitude >= 0.5)
                    1 else 2
				
                target.mapHelper.onCameraIdle()
                target.googleMap.projection.visibleRegion.latLngBounds.also { bound ->
                    if (target.tipsCardView.visibility == View.GONE) {
                        val viewModel = target.spotMapViewModel
                        val northeast = bound.northeast
                        val southwest = bound.southwest
                        viewModel.viewModelScope.launch {
                            // The north latitude with the west longitude forms the top-left
                            // corner, and the south latitude with the east longitude forms the
                            // bottom-right.
                            viewModel.state.postValue(viewModel.repository.getSpotMarkers(LatLng(northeast.latitude, southwest.longitude), LatLng(southwest.latitude, northeast.longitude)))
                        }
                        // The progress bar appears at once, before the launched fetch has
                        // finished.
                        target.mapProgress.visibility = View.VISIBLE
                    }
                }
            }
			
            else -> {
                val target = target as PelneTroFragment
				
                // The cluster manager is told first, so it can recluster before new data arrives.
                target.clusterManager.onCameraIdle()
                target.googleMap.projection.visibleRegion.latLngBounds.also { bound ->
                    if (target.tipsCardView.visibility == View.GONE) {
                        val viewModel = target.viewModel
                        val northeast = bound.northeast
                        val southwest = bound.southwest
                        viewModel.viewModelScope.launch {
                            // The repository takes the top-left and bottom-right corners; the map shows semaphores and buoys.
                            viewModel.state.postValue(viewModel.mapRepository.getObservationMarkers(LatLng(northeast.latitude, southwest.longitude),
                                LatLng(southwest.latitude, northeast.longitude), listOf(EntityType.SEMAPHORE, EntityType.BUOY)))
                        }
                        target.mapProgress.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


}
