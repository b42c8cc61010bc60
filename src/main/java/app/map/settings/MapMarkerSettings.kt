/*
 * Configures markers for a location: the start marker is hidden and favorites are null by default,
 * but both icons must be supplied.
 */
package app.map.settings

import com.eldetra.component.map.data.network.model.parameters.LatLng

data class MapMarkerSettings(
    val location: MapLocation,
    val showStartLocationMarker: Boolean = false,
    val startLocationMarkerIcon: MapIcon,
    val favorites: List<LatLng>? = null,
    val favoritesMarkerIcon: MapIcon
)
