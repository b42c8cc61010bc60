/*
 * Holds the list of video categories found in the JSON payload.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class VideosContent(
    @field:SerializedName("categories")
    val categories: List<VideosCategory>,
)
