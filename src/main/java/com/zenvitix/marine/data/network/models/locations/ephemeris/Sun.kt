/*
 * Sun event times mapped from JSON; each is nullable, so Gson leaves any absent or null sunrise,
 * sunset or zenith as null.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName

data class Sun(@SerializedName("sunset") val sunset: ZonedDateTime?,
               @SerializedName("sunrise") val sunrise: ZonedDateTime?,
               @SerializedName("zenith") val zenith: ZonedDateTime?)
