/*
 * Gson model of an alert unit: a symbol with its list of thresholds.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertUnitResponse(
    @field:SerializedName("symbol") val symbol: String,
    @field:SerializedName("thresholds") val thresholds: List<AlertThresholdResponse>
)
