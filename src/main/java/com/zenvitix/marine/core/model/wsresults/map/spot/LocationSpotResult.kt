/*
 * Gson model of one map spot: id, optional name, coordinates and kind, with the kind decoded from
 * the numeric codes in LocationSpotType.
 */
package com.zenvitix.marine.core.model.wsresults.map.spot

import com.google.gson.annotations.SerializedName

data class LocationSpotResult(
    @SerializedName("id") val id: Int,
    @SerializedName("nom") val name: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("type") val type: LocationSpotType
)
