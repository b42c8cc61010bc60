package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Top-level wrapper: the whole location payload sits under the "content" key.
 */
data class LocationResponse(
    @field:JsonField("content")
    val content: LocationContent
)
