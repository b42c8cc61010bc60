package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName as b_2

/**
 * The b_2 keys differ from the property names where needed, so time_info maps to timeInfo.
 */
data class Infos(
    @field:b_2("shom")
    val shom: Boolean,
    @field:b_2("location")
    val location: String,
    @field:b_2("time_info")
    val timeInfo: String,
    @field:b_2("copyright")
    val copyright: String,
)
