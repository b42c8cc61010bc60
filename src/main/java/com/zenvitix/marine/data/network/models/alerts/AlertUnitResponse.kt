package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each unit carries its own symbol and its own list of thresholds.
 */
data class AlertUnitResponse(
    @field:JsonName("symbol") val symbol: String,
    @field:JsonName("thresholds") val thresholds: List<AlertThresholdResponse>
)
