/*
 * Every field has a default, so MapMarkers() hides the start marker, has no favorites and uses
 * default-constructed icons.
 */
package app.map.settings

import com.eldetra.component.map.data.network.model.parameters.LatLng

data class MapMarkers(
    val showStartLocationMarker: Boolean = false,
    val startLocationMarker: MapIcon = MapIcon(),
    val favoritesMarker: MapIcon = MapIcon(),
    val favorites: List<LatLng>? = null
)
