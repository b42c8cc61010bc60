/*
 * A point read from the lat and lon keys; a missing key leaves 0.0.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

data class LatLng(
    @SerializedName("lat") val latitude: Double = 0.0,
    @SerializedName("lon") val longitude: Double = 0.0
)
