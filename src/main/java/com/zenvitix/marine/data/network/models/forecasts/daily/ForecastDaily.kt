/*
 * Holds one daily forecast entry decoded from JSON, covering time, daylight, weather icon,
 * temperature, wind and a lightning flag.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName

/**
 * The temperature property reads the JSON key tempe as a whole number, and windDirection is a
 * Double here.
 */
data class ForecastDaily(
    @SerializedName("datetime") val datetime: ZonedDateTime,
    @SerializedName("daylight") val daylight: Int,
    @SerializedName("weather_icon") val weatherIcon: String,
    @SerializedName("tempe") val temperature: Int,
    @SerializedName("wind_speed") val windSpeed: Double,
    @SerializedName("wind_gust") val windGust: Double,
    @SerializedName("wind_direction") val windDirection: Double,
    @SerializedName("has_lightning") val hasLightning : Boolean
)
