package com.zenvitix.marine.data.network.models.locations.videos

import com.google.gson.annotations.SerializedName as b_2

/**
 * Top-level wrapper, so one video is reached as content.videos.
 */
data class LocationsVideosResponse(
    @b_2("content")
    val content: LocationsVideosContent
)
