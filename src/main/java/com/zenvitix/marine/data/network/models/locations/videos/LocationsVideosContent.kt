/*
 * Gson model of the "content" object, whose "videos" key holds one Video object rather than a
 * list.
 */
package com.zenvitix.marine.data.network.models.locations.videos

import com.google.gson.annotations.SerializedName

data class LocationsVideosContent(
    @SerializedName("videos")
    val videos: Video
)
