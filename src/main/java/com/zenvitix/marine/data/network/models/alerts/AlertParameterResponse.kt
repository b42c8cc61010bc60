package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * description, units and thresholds are nullable; name, id and icon never are.
 */
data class AlertParameterResponse(
    @b_2("id") val id: String,
    @b_2("name") val name: String,
    @b_2("description") val description: String?,
    @b_2("icon") val icon: String,
    @b_2("units") val units: List<AlertUnitResponse>?,
    @b_2("thresholds") val thresholds: List<AlertThresholdResponse>?
)
