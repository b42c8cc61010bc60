/*
 * Gson wrapper that maps the top-level "content" object to live content, like the hourly response.
 */
package com.zenvitix.marine.data.network.models.forecasts.live

import com.google.gson.annotations.SerializedName

data class ForecastsLiveResponse(
    @SerializedName("content") val content: ForecastsLiveContent,
)
