package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as b_2
import java.time.ZonedDateTime

/**
 * The run and update times are ZonedDateTime, so each keeps its zone; only flag is nullable.
 */
data class ForecastModel(
    @b_2("id")
    val id: Long,
    @b_2("name")
    val name: String,
    @b_2("resolution")
    val resolution: String,
    @b_2("lastRun")
    val lastRun: ZonedDateTime,
    @b_2("nextRun")
    val nextRun: ZonedDateTime,
    @b_2("lastUpdate")
    val lastUpdate: ZonedDateTime,
    @b_2("nextUpdate")
    val nextUpdate: ZonedDateTime,
    @b_2("flag")
    val flag: String?,
    @b_2("description")
    val description: String
)
