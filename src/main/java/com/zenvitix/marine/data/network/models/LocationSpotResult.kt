/*
 * Gson model of one spot search hit: identifier, optional name, latitude, longitude and a numeric
 * type.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class LocationSpotResult(
    @SerializedName("id") val id: Int,
    @SerializedName("nom") val name: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("type") val type: Int
)
