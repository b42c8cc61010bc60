/*
 * Top-level tides payload; Gson unwraps the content key into TidesContent.
 */
package com.zenvitix.marine.data.network.models.locations.tides

import com.google.gson.annotations.SerializedName

data class TidesResponse(
    @field:SerializedName("content")
    val content: TidesContent
)
