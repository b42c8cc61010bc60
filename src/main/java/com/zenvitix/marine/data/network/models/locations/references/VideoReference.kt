package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as TidesReference, so only the class tells the two apart.
 */
data class VideoReference(
    @field:b_2("type") val type: Int,
    @field:b_2("id") val id: Long
)
