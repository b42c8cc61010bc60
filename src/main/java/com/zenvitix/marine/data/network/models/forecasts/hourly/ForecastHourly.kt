/*
 * One hourly marine forecast point as Gson reads it: time, daylight, icon, air, felt and sea
 * temperatures, wind and gusts, swell, wind sea and combined waves, rain, cloud, storm risk,
 * visibility, pressure and UV.
 */
package com.zenvitix.marine.data.network.models.forecasts.hourly

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Gson fills fields reflectively without calling this constructor, so a missing key leaves numeric
 * fields at zero and datetime or weatherIcon null despite their non-null types; only windGustStorm
 * is declared nullable. Gson has no built-in ZonedDateTime adapter, so the parser must have one
 * registered.
 */
data class ForecastHourly(
    @SerializedName("datetime")
    val datetime: ZonedDateTime,

    @SerializedName("daylight")
    val daylight: Int,

    @SerializedName("weather_icon")
    val weatherIcon: String,

    @SerializedName("tempe")
    val temperature: Int,

    @SerializedName("tempe_felt")
    val temperatureFelt: Int,

    @SerializedName("tempe_sea")
    val temperatureSea: Int,

    @SerializedName("wind_speed")
    val windSpeed: Double,

    @SerializedName("wind_gust")
    val windGust: Double,

    @SerializedName("wind_gust_storm")
    val windGustStorm: Double?,

    @SerializedName("wind_direction")
    val windDirection: Int,

    @SerializedName("clouds_full")
    val cloudsFull: Int,

    @SerializedName("precip_quant")
    val precipitationQuantity: Double,

    @SerializedName("storm_risk")
    val stormRisk: Int,

    @SerializedName("swell_direction")
    val swellDirection: Int,

    @SerializedName("swell_height")
    val swellHeight: Double,

    @SerializedName("swell_period")
    val swellPeriod: Int,

    @SerializedName("wind_sea_height")
    val windSeaHeight: Double,

    @SerializedName("wind_sea_period")
    val windSeaPeriod: Int,

    @SerializedName("wave_height")
    val waveHeight: Double,

    @SerializedName("wave_height_max")
    val waveHeightMax: Double,

    @SerializedName("precip_risk")
    val precipitationRisk: Int,

    @SerializedName("visibility")
    val visibility: Int,

    @SerializedName("pressure")
    val pressure: Int,

    @SerializedName("uv_index")
    val uvIndex: Int
)
