/*
 * One ephemeris entry mapped from JSON by Gson, pairing a zoned datetime with that entry's day,
 * sun, moon and saint objects.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName

data class Ephemeris(@SerializedName("datetime") val datetime: ZonedDateTime,
                     @SerializedName("day") val day: Day,
                     @SerializedName("sun") val sun: Sun,
                     @SerializedName("moon") val moon: Moon,
                     @SerializedName("saint") val saint: Saint)
