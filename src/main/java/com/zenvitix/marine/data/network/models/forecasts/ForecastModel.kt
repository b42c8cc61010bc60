/*
 * Gson model describing a forecast model: its name, resolution, optional flag, description, and
 * run and update timestamps.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Gson has no built-in adapter for ZonedDateTime, so one must be registered on the Gson instance
 * to parse the four timestamps; non-null Kotlin types are not enforced here.
 */
data class ForecastModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("resolution")
    val resolution: String,
    @SerializedName("lastRun")
    val lastRun: ZonedDateTime,
    @SerializedName("nextRun")
    val nextRun: ZonedDateTime,
    @SerializedName("lastUpdate")
    val lastUpdate: ZonedDateTime,
    @SerializedName("nextUpdate")
    val nextUpdate: ZonedDateTime,
    @SerializedName("flag")
    val flag: String?,
    @SerializedName("description")
    val description: String
)
