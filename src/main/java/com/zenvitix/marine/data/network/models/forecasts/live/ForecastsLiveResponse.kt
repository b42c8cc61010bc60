package com.zenvitix.marine.data.network.models.forecasts.live

import com.google.gson.annotations.SerializedName as b_2

/**
 * Like the hourly response, the live payload sits under a "content" key.
 */
data class ForecastsLiveResponse(
    @b_2("content") val content: ForecastsLiveContent,
)
