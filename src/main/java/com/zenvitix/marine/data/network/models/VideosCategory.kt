/*
 * Groups videos under a named category, read from the "name" and "videos" JSON keys.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class VideosCategory(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("videos")
    val videos: List<VideosMedia>,
)
