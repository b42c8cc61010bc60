/*
 * Top-level Gson model of a locations videos reply, wrapping LocationsVideosContent under
 * "content".
 */
package com.zenvitix.marine.data.network.models.locations.videos

import com.google.gson.annotations.SerializedName

data class LocationsVideosResponse(
    @SerializedName("content")
    val content: LocationsVideosContent
)
