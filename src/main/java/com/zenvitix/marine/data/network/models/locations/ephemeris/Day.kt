/*
 * Daylight data mapped from JSON by Gson: polar day and night flags, plus integer length and diff.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import com.google.gson.annotations.SerializedName

data class Day(
    @SerializedName("polar_day") val polarDay: Boolean,
    @SerializedName("polar_night") val polarNight: Boolean,
    @SerializedName("length") val length: Int,
    @SerializedName("diff") val diff: Int
)
