package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName as b_2
import java.time.ZonedDateTime

/**
 * coef is nullable, so a tide entry may carry no coefficient.
 */
data class Tide(
    @field:b_2("datetime")
    val datetime: ZonedDateTime,
    @field:b_2("high_tide")
    val highTide: Boolean,
    @field:b_2("height")
    val height: Double,
    @field:b_2("coef")
    val coef: Int?,
)
