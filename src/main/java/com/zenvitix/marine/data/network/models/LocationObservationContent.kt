package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only name may be null; coordinates and both wind values are required, and the wind values are
 * whole numbers.
 */
data class LocationObservationContent(
    @JsonName("id") val id: Int,
    @JsonName("type") val type: Int,
    @JsonName("nom") val name: String?,
    @JsonName("lat") val lat: Double,
    @JsonName("lon") val lon: Double,
    @JsonName("dirvdegres") val windDirectionDegree: Int,
    @JsonName("forcevnds") val windStrength:Int
)
