/*
 * Holds one live forecast entry read from JSON, grouping condition, temperature, wind, sea, swell,
 * precipitation and air values under the server's field names.
 */
package com.zenvitix.marine.data.network.models.forecasts.live

import com.google.gson.annotations.SerializedName

/**
 * Only the four sea fields are declared nullable, so code reading waveDirection, waveHeight,
 * waveHeightMax or seaCode must handle a missing value; every other field is typed as always
 * present.
 */
data class ForecastLive(
    @SerializedName("date") val date: Int,
    @SerializedName("daylight") val daylight: Int,

    // condition
    @SerializedName("weather_icon") val weatherIcon: String,

    // température
    @SerializedName("tempe") val temperature: Double,
    @SerializedName("tempe_felt") val temperatureFelt: Double,

    // vent
    @SerializedName("wind_direction") val windDirection: Int,
    @SerializedName("wind_speed") val windSpeed: Double,
    @SerializedName("wind_gust") val windGust: Double,

    // mer
    @SerializedName("wave_direction") val waveDirection: Int?,
    @SerializedName("wave_height") val waveHeight: Double?,
    @SerializedName("wave_height_max") val waveHeightMax: Double?,
    @SerializedName("sea_code") val seaCode: Int?,

    // houle
    @SerializedName("swell_height") val swellHeight: Double,

    // précipitation
    @SerializedName("precip_risk") val precipitationRisk: Int,

    // air
    @SerializedName("visibility") val visibility: Int,
    @SerializedName("pressure") val pressure: Int,
)
