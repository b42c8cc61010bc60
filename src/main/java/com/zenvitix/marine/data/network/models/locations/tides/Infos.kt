package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys differ from the property names where needed, so time_info maps to timeInfo.
 */
data class Infos(
    @field:SerializedName("shom")
    val shom: Boolean,
    @field:SerializedName("location")
    val location: String,
    @field:SerializedName("time_info")
    val timeInfo: String,
    @field:SerializedName("copyright")
    val copyright: String,
)
