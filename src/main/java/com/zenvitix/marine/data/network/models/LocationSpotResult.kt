package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only name is nullable; id, coordinates and type are required, non-null values.
 */
data class LocationSpotResult(
    @JsonName("id") val id: Int,
    @JsonName("nom") val name: String?,
    @JsonName("lat") val lat: Double,
    @JsonName("lon") val lon: Double,
    @JsonName("type") val type: Int
)
