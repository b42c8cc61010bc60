package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds the category list read from the "categories" key of content.
 */
data class VideosContent(
    @field:JsonName("categories")
    val categories: List<VideosCategory>,
)
