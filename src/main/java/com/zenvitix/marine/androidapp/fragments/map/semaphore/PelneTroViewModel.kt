/*
 * Loads semaphore and buoy observations for a visible map region and publishes them as one list.
 * The region is widened to multiples of MESH degrees and split into MESH-by-MESH tiles. Each tile
 * is fetched from the repository in parallel within the view-model's coroutine scope. When every
 * tile has returned, the lists are joined and posted to locationsMapItems, which starts empty.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.map.MapRepository
import com.zenvitix.marine.core.model.map.LocationObservationMapItem
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PelneTroViewModel @Inject constructor(
    private val repository: MapRepository,
) : AndroidViewModel(MeteoMarineApplication.getInstance()) {

    private val _locationsMapItems = MutableLiveData<List<LocationObservationMapItem>>(emptyList())
    val locationsMapItems: LiveData<List<LocationObservationMapItem>> = _locationsMapItems

    /**
     * Fetch weather observation markers inside the rectangle defined by its north-east and south-west corners.
     */
    fun getObservationMarkers(northeast: LatLng, southwest: LatLng) {
        viewModelScope.launch {
            // Corners are snapped outward to the grid, so tiles line up between calls. With MESH
            // 4, latitudes 41.2 and 45.3 give startLat 40 and endLat 48, which means two rows
            // starting at 40 and 44. min and max let either corner hold the larger value.
            val startLat = floor(min(northeast.latitude, southwest.latitude) / MESH) * MESH
            val endLat = ceil(max(northeast.latitude, southwest.latitude) / MESH) * MESH
            val startLng = floor(min(northeast.longitude, southwest.longitude) / MESH) * MESH
            val endLng = ceil(max(northeast.longitude, southwest.longitude) / MESH) * MESH

            val deferredItems = mutableListOf<Deferred<List<LocationObservationMapItem>>>()
            var currentLat = startLat

            // A region already on grid lines, such as 40 to 44, yields exactly one row. If both
            // bounds snap to the same value, no tiles are made and an empty list is posted.
            while (currentLat < endLat) {
                var currentLng = startLng
                while (currentLng < endLng) {
                    val northeastPoint = LatLng(currentLat + MESH, currentLng + MESH)
                    val southwestPoint = LatLng(currentLat, currentLng)
                    deferredItems.add(
                        async {
                            repository.getObservationMarkers(
                                northeast = northeastPoint,
                                southwest = southwestPoint,
                                types = types,
                            )
                        }
                    )
                    currentLng += MESH
                }
                currentLat += MESH
            }

            // awaitAll returns results in tile order, so flatten joins them row by row from the
            // south-west corner. postValue delivers the list on the main thread.
            _locationsMapItems.postValue(deferredItems.awaitAll().flatten())
        }
    }

}
