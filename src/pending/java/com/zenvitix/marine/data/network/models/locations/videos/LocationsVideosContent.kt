package com.zenvitix.marine.data.network.models.locations.videos

import wj.b_2

/**
 * The videos property holds a single Video object, not a list.
 */
data class LocationsVideosContent(
    @b_2("videos")
    val videos: Video
)
