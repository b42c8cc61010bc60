package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as TidesReference and VideoReference: a type code paired with a Long id.
 */
data class EphemerisReference
    (
    @field:b_2("type")
    val type: Int,
    @field:b_2("id")
    val id: Long
)
