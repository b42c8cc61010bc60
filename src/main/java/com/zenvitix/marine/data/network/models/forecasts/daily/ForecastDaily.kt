package com.zenvitix.marine.data.network.models.forecasts.daily

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The key "tempe" maps to temperature, an Int. Here windDirection is a Double, unlike the Int in
 * ForecastComparator.
 */
data class ForecastDaily(
    @JsonName("datetime") val datetime: ZonedDateTime,
    @JsonName("daylight") val daylight: Int,
    @JsonName("weather_icon") val weatherIcon: String,
    @JsonName("tempe") val temperature: Int,
    @JsonName("wind_speed") val windSpeed: Double,
    @JsonName("wind_gust") val windGust: Double,
    @JsonName("wind_direction") val windDirection: Double,
    @JsonName("has_lightning") val hasLightning : Boolean
)
