/*
 * Supplies the map screen with its starting camera setup and stores the camera position back into
 * settings. getConfiguration takes the first value of the settings flow, picks zoom and centre,
 * and posts a MapConfiguration to mapConfiguration for observers. saveMapLastLocation writes
 * latitude, longitude and zoom through the same SettingsRepository. Both run as coroutines in
 * viewModelScope.
 */
package com.zenvitix.marine.androidapp.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository
import com.zenvitix.marine.androidapp.utils.currentCountry
import com.eldetra.component.map.data.network.MapClientRepository
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.ui.map.MapViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InteractiveMapViewModel @Inject constructor(
    mapClientRepository: MapClientRepository,
    private val settingsRepository: SettingsRepository
) : MapViewModel(mapClientRepository) {

    data class MapConfiguration(
        val isDebuggable: Boolean,
        val zoom: Int,
        val latLng: LatLng,
        val version: String
    )

    private val _mapConfiguration = MutableLiveData<MapConfiguration>()
    val mapConfiguration: MutableLiveData<MapConfiguration>
        get() = _mapConfiguration

    fun getConfiguration(latLng: LatLng?) {
        viewModelScope.launch {
            settingsRepository.mapConfiguration.first().run {
                // A saved position of exactly 0.0, 0.0 counts as no position ever having been
                // saved.
                val isInitialRun = windWaveContext.coordinates.latitude == 0.0 && windWaveContext.coordinates.longitude == 0.0
                val isDebuggable = this.isDebuggable
                // Zoom and centre are chosen in this order. A passed latLng gives zoom 10 centred
                // on it. Otherwise a saved position reuses its stored zoom, truncated to Int.
                // Otherwise the map opens at zoom 4 over the current country's coordinates.
                val zoom = if (latLng != null) ZOOM_DEFAULT_LOCATION else if (!isInitialRun) windWaveContext.zoom.toInt() else ZOOM_DEFAULT
                val lat: LatLng = latLng ?: if (!isInitialRun) {
                    LatLng(windWaveContext.coordinates.latitude, windWaveContext.coordinates.longitude)
                } else {
                    currentCountry.coordinates
                }
                _mapConfiguration.postValue(MapConfiguration(isDebuggable, zoom, lat, this.version))
            }
        }
    }

    fun saveMapLastLocation(latLng: LatLng,zoom: Int) {
        viewModelScope.launch {
            settingsRepository.saveMapLastLocation(latLng.latitude,latLng.longitude, zoom)
        }
    }

}
