package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName as b_2

/**
 * Single non-nullable wrapper; callers reach the daily alerts and forecasts only through content.
 */
data class ForecastsDailyResponse(
    @b_2("content")
    val content: ForecastsDailyContent
)
