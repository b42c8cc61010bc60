package com.zenvitix.marine.data.network.models.forecasts.daily

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only datetime and backgroundLevel are non-null. The action and both detail blocks may be absent.
 */
data class Alert(
    @JsonName("datetime") val datetime : ZonedDateTime,
    @JsonName("backgroundLevel") val backgroundLevel : Int,
    @JsonName("action") val action : AlertAction?,
    @JsonName("alert_details") val alertDetails : AlertDetails?,
    @JsonName("risk_details") val riskDetails : RiskDetails?,
)
