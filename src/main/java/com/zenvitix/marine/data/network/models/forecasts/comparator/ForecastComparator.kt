package com.zenvitix.marine.data.network.models.forecasts.comparator

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only windGustStorm may be null. The other wind values are non-null Doubles, and windDirection is
 * an Int.
 */
data class ForecastComparator (
    @JsonName("datetime") val datetime: ZonedDateTime,
    @JsonName("model_id") val modelId: Long,
    @JsonName("wind_speed") val windSpeed: Double,
    @JsonName("wind_gust") val windGust: Double,
    @JsonName("wind_gust_storm") val windGustStorm: Double?,
    @JsonName("wind_direction") val windDirection: Int,
    @JsonName("daylight") val daylight: Int
    )
