package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName as b_2

/**
 * content is non-null, so a response always carries a TidesContent.
 */
data class TidesResponse(
    @field:b_2("content")
    val content: TidesContent
)
