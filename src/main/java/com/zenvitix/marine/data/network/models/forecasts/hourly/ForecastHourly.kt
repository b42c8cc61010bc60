package com.zenvitix.marine.data.network.models.forecasts.hourly

import com.google.gson.annotations.SerializedName as b_2
import java.time.ZonedDateTime

/**
 * Only windGustStorm is nullable; every other field is required. Temperatures, directions,
 * periods, visibility and pressure are whole numbers, while speeds, heights and precipitation are
 * Double, so mixing them needs explicit conversion. datetime carries its own zone.
 */
data class ForecastHourly(
    @b_2("datetime")
    val datetime: ZonedDateTime,

    @b_2("daylight")
    val daylight: Int,

    @b_2("weather_icon")
    val weatherIcon: String,

    @b_2("tempe")
    val temperature: Int,

    @b_2("tempe_felt")
    val temperatureFelt: Int,

    @b_2("tempe_sea")
    val temperatureSea: Int,

    @b_2("wind_speed")
    val windSpeed: Double,

    @b_2("wind_gust")
    val windGust: Double,

    @b_2("wind_gust_storm")
    val windGustStorm: Double?,

    @b_2("wind_direction")
    val windDirection: Int,

    @b_2("clouds_full")
    val cloudsFull: Int,

    @b_2("precip_quant")
    val precipitationQuantity: Double,

    @b_2("storm_risk")
    val stormRisk: Int,

    @b_2("swell_direction")
    val swellDirection: Int,

    @b_2("swell_height")
    val swellHeight: Double,

    @b_2("swell_period")
    val swellPeriod: Int,

    @b_2("wind_sea_height")
    val windSeaHeight: Double,

    @b_2("wind_sea_period")
    val windSeaPeriod: Int,

    @b_2("wave_height")
    val waveHeight: Double,

    @b_2("wave_height_max")
    val waveHeightMax: Double,

    @b_2("precip_risk")
    val precipitationRisk: Int,

    @b_2("visibility")
    val visibility: Int,

    @b_2("pressure")
    val pressure: Int,

    @b_2("uv_index")
    val uvIndex: Int
)
