/*
 * Gson model of one observation point with its coordinates and a wind reading given as a direction
 * in degrees and a strength.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only name may be null.
 */
data class LocationObservationContent(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("nom") val name: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("dirvdegres") val windDirectionDegree: Int,
    @SerializedName("forcevnds") val windStrength:Int
)
