/*
 * Carries one forecast point for a single model, read from JSON so that several models can be
 * compared side by side.
 */
package com.zenvitix.marine.data.network.models.forecasts.comparator

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName

/**
 * Only windGustStorm is nullable, and windDirection is an Int here, unlike the Double used in
 * ForecastDaily.
 */
data class ForecastComparator (
    @SerializedName("datetime") val datetime: ZonedDateTime,
    @SerializedName("model_id") val modelId: Long,
    @SerializedName("wind_speed") val windSpeed: Double,
    @SerializedName("wind_gust") val windGust: Double,
    @SerializedName("wind_gust_storm") val windGustStorm: Double?,
    @SerializedName("wind_direction") val windDirection: Int,
    @SerializedName("daylight") val daylight: Int
    )
