package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName as b_2

/**
 * tides is never null but may still be an empty list.
 */
data class TidesContent(
    @field:b_2("infos")
    val infos: Infos,
    @field:b_2("tides")
    val tides: List<Tide>,
)
