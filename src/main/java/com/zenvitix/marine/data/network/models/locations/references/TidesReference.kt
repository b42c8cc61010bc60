package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a type code with a Long id, the same fields as VideoReference.
 */
data class TidesReference(
    @field:b_2("type") val type: Int,
    @field:b_2("id") val id: Long
)
