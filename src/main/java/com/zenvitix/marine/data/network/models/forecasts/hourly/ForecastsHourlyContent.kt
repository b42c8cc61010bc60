/*
 * Gson model for the hourly payload, pairing a ForecastModel read from the models key with the
 * list of hourly forecast points.
 */
package com.zenvitix.marine.data.network.models.forecasts.hourly

import com.zenvitix.marine.data.network.models.forecasts.ForecastModel
import com.google.gson.annotations.SerializedName

data class ForecastsHourlyContent(
    @SerializedName("models")
    val models: ForecastModel,

    @SerializedName("forecasts")
    val forecasts: List<ForecastHourly>
)
