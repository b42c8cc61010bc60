package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Top-level videos payload; categories sit under the nested "content" key.
 */
data class VideosResponse(
    @field:JsonName("content")
    val content: VideosContent,
)
