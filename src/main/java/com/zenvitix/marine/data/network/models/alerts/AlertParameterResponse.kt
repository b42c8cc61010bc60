/*
 * One alert parameter within a category, with its id, name and icon.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertParameterResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String,
    @SerializedName("units") val units: List<AlertUnitResponse>?,
    @SerializedName("thresholds") val thresholds: List<AlertThresholdResponse>?
)
