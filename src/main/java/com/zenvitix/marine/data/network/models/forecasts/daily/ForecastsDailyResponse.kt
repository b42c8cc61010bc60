/*
 * Outer Gson wrapper whose single content key holds the daily forecast body.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName

data class ForecastsDailyResponse(
    @SerializedName("content")
    val content: ForecastsDailyContent
)
