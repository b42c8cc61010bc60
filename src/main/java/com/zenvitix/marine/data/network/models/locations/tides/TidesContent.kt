/*
 * Groups the Infos block with the tide events, kept in JSON array order.
 */
package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName

data class TidesContent(
    @field:SerializedName("infos")
    val infos: Infos,
    @field:SerializedName("tides")
    val tides: List<Tide>,
)
