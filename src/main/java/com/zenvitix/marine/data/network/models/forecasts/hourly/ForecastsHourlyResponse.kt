/*
 * Gson wrapper that maps the response's top-level "content" object to hourly content.
 */
package com.zenvitix.marine.data.network.models.forecasts.hourly

import com.google.gson.annotations.SerializedName

data class ForecastsHourlyResponse(
    @SerializedName("content") val content: ForecastsHourlyContent,
)
