package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key stays "entite" even though the property is named entity.
 */
data class LocationTargeting(
    @field:JsonField("type")
    val type: Int,
    @field:JsonField("entite")
    val entity: Int
)
