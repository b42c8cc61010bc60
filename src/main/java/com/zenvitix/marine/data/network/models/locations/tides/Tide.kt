/*
 * One tide event with its time, a high or low flag, its height and a nullable coef; Gson has no
 * built-in ZonedDateTime adapter, so one must be registered.
 */
package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class Tide(
    @field:SerializedName("datetime")
    val datetime: ZonedDateTime,
    @field:SerializedName("high_tide")
    val highTide: Boolean,
    @field:SerializedName("height")
    val height: Double,
    @field:SerializedName("coef")
    val coef: Int?,
)
