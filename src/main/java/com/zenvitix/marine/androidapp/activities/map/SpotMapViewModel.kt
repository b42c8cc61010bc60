/*
 * Loads spots for the visible map region by cutting it into a grid of MESH-degree cells. Each cell
 * is fetched from the repository concurrently, and the merged list is published through
 * locationsMapItems, which stays null until the first load ends. Every call launches its own
 * coroutine, so overlapping calls may post in any order.
 */
package com.zenvitix.marine.androidapp.activities.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.androidapp.map.MapRepository
import com.zenvitix.marine.core.model.map.LocationSpotMapItem
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SpotMapViewModel @Inject constructor(
    private val repository: MapRepository
) : ViewModel() {

    private val _locationsMapItems = MutableLiveData<List<LocationSpotMapItem>?>(null)
    val locationsMapItems: LiveData<List<LocationSpotMapItem>?> = _locationsMapItems

    fun getSpotMarkers(northeast: LatLng, southwest: LatLng) {
        viewModelScope.launch {

            val minLat = min(northeast.latitude, southwest.latitude)
            // Bounds are snapped outward to the grid, e.g. latitudes 10.5 to 13 give floor(1.75)*6
            // = 6 and ceil(2.17)*6 = 18, so two rows: 6–12 and 12–18.
            var currentLat = floor(minLat / MESH) * MESH
            val maxLat = max(northeast.latitude, southwest.latitude)
            val maxLatLatitude = ceil(maxLat / MESH) * MESH

            val minLon = min(northeast.longitude, southwest.longitude)
            val minLonLongitude = floor(minLon / MESH) * MESH
            val maxLon = max(northeast.longitude, southwest.longitude)
            val maxLonLongitude = ceil(maxLon / MESH) * MESH

            val deferredList = mutableListOf<Deferred<List<LocationSpotMapItem>>>()

            // A zero-height region lying on a grid line, such as 12 to 12, yields no cells and
            // posts an empty list.
            while (currentLat < maxLatLatitude) {

                var currentLon = minLonLongitude
                while (currentLon < maxLonLongitude) {
                    val currentNE = LatLng(currentLat + MESH, currentLon + MESH)
                    val currentSW = LatLng(currentLat, currentLon)
                    // Each async captures its own currentNE/currentSW. If any request throws,
                    // awaitAll rethrows and nothing is posted.
                    async {
                        repository.getSpotMarkers(currentNE, currentSW)
                    }.let { deferredList.add(it) }
                    currentLon += MESH
                }
                currentLat += MESH
            }

            var resultList = mutableListOf<LocationSpotMapItem>()
            val resultDeferred = deferredList.awaitAll()
            resultDeferred.forEach { listFromNetwork -> listFromNetwork.forEach { item -> resultList.add(item) } }

            // postValue is used to publish the merged list.
            _locationsMapItems.postValue(resultList)
        }
    }

}
