package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One named category; its items are read from the "videos" key.
 */
data class VideosCategory(
    @field:JsonName("name")
    val name: String,
    @field:JsonName("videos")
    val videos: List<VideosMedia>,
)
