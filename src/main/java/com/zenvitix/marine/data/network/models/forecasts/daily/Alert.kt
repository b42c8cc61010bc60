/*
 * Describes an alert at a given time, which may carry an action, alert details and risk details.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName

/**
 * Of these keys only backgroundLevel is camelCase in the JSON, and any of the three nested objects
 * may be null.
 */
data class Alert(
    @SerializedName("datetime") val datetime : ZonedDateTime,
    @SerializedName("backgroundLevel") val backgroundLevel : Int,
    @SerializedName("action") val action : AlertAction?,
    @SerializedName("alert_details") val alertDetails : AlertDetails?,
    @SerializedName("risk_details") val riskDetails : RiskDetails?,
)
