/*
 * Wraps the video categories under the JSON "content" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class VideosResponse(
    @field:SerializedName("content")
    val content: VideosContent,
)
