package com.zenvitix.marine.data.network.models.alerts

import json.JsonName

/**
 * Each unit carries its own symbol and its own list of thresholds.
 */
data class AlertUnitResponse(
    @field:JsonName("symbol") val symbol: String,
    @field:JsonName("thresholds") val thresholds: List<AlertThresholdResponse>
)
