package com.zenvitix.marine.data.network.models.locations.videos

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are declared non-null; none is optional here.
 */
data class Video(
    @b_2("id") val id: Int,
    @b_2("type") val type: Int,
    @b_2("title") val title: String,
    @b_2("thumbnail") val thumbnail: String,
    @b_2("url") val url: String
)
