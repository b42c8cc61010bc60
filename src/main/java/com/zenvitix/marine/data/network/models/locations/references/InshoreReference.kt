package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three ids are nullable, so callers must check each one before use.
 */
data class InshoreReference(
    @field:b_2("type") val type: Int,
    @field:b_2("id") val id: Long?,
    @field:b_2("previous_id") val previousId: Long?,
    @field:b_2("next_id") val nextId: Long?
)
