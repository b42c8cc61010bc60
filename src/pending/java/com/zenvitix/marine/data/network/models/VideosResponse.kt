package com.zenvitix.marine.data.network.models

import json.JsonName

/**
 * Top-level videos payload; categories sit under the nested "content" key.
 */
data class VideosResponse(
    @field:JsonName("content")
    val content: VideosContent,
)
