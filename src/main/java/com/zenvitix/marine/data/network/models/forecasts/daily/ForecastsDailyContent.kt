/*
 * Gson model pairing the daily payload's alerts with its per-day forecasts.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName

data class ForecastsDailyContent(
    @SerializedName("alerts")
    val alerts: List<Alert>,

    @SerializedName("forecasts")
    val forecasts: List<ForecastDaily>
)
