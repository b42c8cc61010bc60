/*
 * Gson model of one alert threshold; only name is declared nullable, unlike id and label.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertThresholdResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("label") val label: String,
    @field:SerializedName("name") val name: String?
)
