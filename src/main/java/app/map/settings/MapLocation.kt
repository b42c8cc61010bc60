/*
 * Stores a map position as coordinates together with a zoom level.
 */
package app.map.settings

import com.eldetra.component.map.data.network.model.parameters.LatLng

data class MapLocation(
    val latLng: LatLng,
    val zoom: Float
)
