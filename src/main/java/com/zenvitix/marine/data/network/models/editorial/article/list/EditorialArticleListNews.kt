/*
 * Gson model for one article entry in a list, mapping the JSON keys to shorter Kotlin property
 * names.
 */
package com.zenvitix.marine.data.network.models.editorial.article.list

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson sets fields by reflection and ignores Kotlin nullability, so title, pictureMode or
 * lastUpdate can still be null when their keys are absent.
 */
data class EditorialArticleListNews(
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_update")
    val lastUpdate: Date,
    @SerializedName("latitude")
    val lat: Double?,
    @SerializedName("longitude")
    val lon: Double?,
    @SerializedName("picture")
    val pictureUrl: String?,
    @SerializedName("picture_mode")
    val pictureMode: String,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("title")
    val title: String
)
