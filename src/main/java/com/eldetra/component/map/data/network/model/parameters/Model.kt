/*
 * Holds one model record read from JSON through Gson: its id, name, coverage, optional resolution,
 * bounds, highlight flag and text, and its run, update, start and end times. A display pattern and
 * a zone flag come with the record, and together they decide how the last run time is turned into
 * text.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class Model(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("coverage")
    val coverage: Int,
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("bounds")
    val bounds: LatLngBounds,
    @SerializedName("highlighted")
    val highlighted: Boolean,
    @SerializedName("highlighted_text")
    val highlightedText: String?,
    @SerializedName("last_run")
    val lastRun: LocalDateTime,
    @SerializedName("next_run")
    val nextRun: LocalDateTime,
    @SerializedName("date_run_format")
    val dateRunFormat: String,
    @SerializedName("date_run_tz_locale")
    val isDateRunTzLocale: Boolean,
    @SerializedName("last_update")
    val lastUpdate: LocalDateTime,
    @SerializedName("next_update")
    val nextUpdate: LocalDateTime,
    @SerializedName("start_date")
    val startDate: LocalDateTime,
    @SerializedName("end_date")
    val endDate: LocalDateTime,
) {
    /**
     * With the flag set, lastRun is formatted as stored. Otherwise lastRun is read as
     * system-default-zone time and shifted to UTC first. For example, with a +02:00 system zone,
     * 14:00 is formatted as 12:00. The pattern uses the default locale, and an invalid
     * dateRunFormat makes ofPattern throw IllegalArgumentException.
     */
    fun getLastRunFormat(): String {
        // The local val shadows the property, so the format call below receives whichever temporal
        // value this branch yields.
        val lastRun = if (isDateRunTzLocale) {
            lastRun
        } else {
            ZonedDateTime.of(lastRun, ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        }
        return DateTimeFormatter.ofPattern(dateRunFormat, Locale.getDefault()).format(lastRun)
    }
}
