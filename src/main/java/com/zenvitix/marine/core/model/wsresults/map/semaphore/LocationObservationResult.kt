/*
 * Gson model of one observation point: id, kind, optional name, coordinates, and wind direction in
 * degrees plus wind strength, each bound to a JSON key.
 */
package com.zenvitix.marine.core.model.wsresults.map.semaphore

import com.google.gson.annotations.SerializedName

data class LocationObservationResult(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: LocationObservationType,
    @SerializedName("nom") val name: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("dirvdegres") val windDirectionDegree: Int,
    @SerializedName("forcevnds") val windStrength: Int
)
