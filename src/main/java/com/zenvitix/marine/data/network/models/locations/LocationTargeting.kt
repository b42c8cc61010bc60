/*
 * Pairs an integer type with an integer entity, the latter read from the key entite.
 */
package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName

data class LocationTargeting(
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("entite")
    val entity: Int
)
