/*
 * Inshore reference: a type code plus current, previous and next Long ids, any of which stays null
 * when its key is absent.
 */
package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName

data class InshoreReference(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("previous_id") val previousId: Long?,
    @field:SerializedName("next_id") val nextId: Long?
)
