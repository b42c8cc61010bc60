/*
 * Pairs a type code with a Long id, both filled by Gson from JSON.
 */
package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName

data class EphemerisReference
    (
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("id")
    val id: Long
)
