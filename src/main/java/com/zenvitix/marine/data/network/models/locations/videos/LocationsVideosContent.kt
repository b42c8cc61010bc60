package com.zenvitix.marine.data.network.models.locations.videos

import com.google.gson.annotations.SerializedName as b_2

/**
 * The videos property holds a single Video object, not a list.
 */
data class LocationsVideosContent(
    @b_2("videos")
    val videos: Video
)
