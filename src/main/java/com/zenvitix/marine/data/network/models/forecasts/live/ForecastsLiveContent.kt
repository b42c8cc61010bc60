/*
 * Gson model for the live content block, holding its list of live forecast entries.
 */
package com.zenvitix.marine.data.network.models.forecasts.live

import com.google.gson.annotations.SerializedName

data class ForecastsLiveContent(
    @SerializedName("forecasts") val forecasts: List<ForecastLive>,
)
