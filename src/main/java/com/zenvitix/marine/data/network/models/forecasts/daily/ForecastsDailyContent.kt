package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are non-nullable, so an absent value cannot be represented as null here.
 */
data class ForecastsDailyContent(
    @b_2("alerts")
    val alerts: List<Alert>,

    @b_2("forecasts")
    val forecasts: List<ForecastDaily>
)
