/*
 * Holds a map position as coordinates plus an integer zoom level.
 */
package com.eldetra.component.map.data.model

import com.eldetra.component.map.data.network.model.parameters.LatLng

data class MapLocation(
    val latLng: LatLng,
    val zoom: Int,
)
