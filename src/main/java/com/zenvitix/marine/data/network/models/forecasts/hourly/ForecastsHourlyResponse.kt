package com.zenvitix.marine.data.network.models.forecasts.hourly

import com.google.gson.annotations.SerializedName as b_2

/**
 * The hourly payload sits under a "content" key, which this wrapper holds.
 */
data class ForecastsHourlyResponse(
    @b_2("content") val content: ForecastsHourlyContent,
)
