package com.zenvitix.marine.data.network.models.forecasts.hourly

import com.zenvitix.marine.data.network.models.forecasts.ForecastModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * One ForecastModel value covers the whole forecasts list rather than each hourly entry.
 */
data class ForecastsHourlyContent(
    @b_2("models")
    val models: ForecastModel,

    @b_2("forecasts")
    val forecasts: List<ForecastHourly>
)
