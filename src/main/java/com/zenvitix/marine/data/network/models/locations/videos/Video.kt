/*
 * Gson model of one video: numeric id and type, plus title, thumbnail and url strings held as
 * received.
 */
package com.zenvitix.marine.data.network.models.locations.videos

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("url") val url: String
)
