package com.zenvitix.marine.data.network.models.forecasts.live

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the sea fields (wave direction, wave heights, sea code) are nullable and may be absent.
 * Every other field, swell height included, is non-null.
 */
data class ForecastLive(
    @b_2("date") val date: Int,
    @b_2("daylight") val daylight: Int,

    // condition
    @b_2("weather_icon") val weatherIcon: String,

    // température
    @b_2("tempe") val temperature: Double,
    @b_2("tempe_felt") val temperatureFelt: Double,

    // vent
    @b_2("wind_direction") val windDirection: Int,
    @b_2("wind_speed") val windSpeed: Double,
    @b_2("wind_gust") val windGust: Double,

    // mer
    @b_2("wave_direction") val waveDirection: Int?,
    @b_2("wave_height") val waveHeight: Double?,
    @b_2("wave_height_max") val waveHeightMax: Double?,
    @b_2("sea_code") val seaCode: Int?,

    // houle
    @b_2("swell_height") val swellHeight: Double,

    // précipitation
    @b_2("precip_risk") val precipitationRisk: Int,

    // air
    @b_2("visibility") val visibility: Int,
    @b_2("pressure") val pressure: Int,
)
