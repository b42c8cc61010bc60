package com.zenvitix.marine.data.network.models.editorial.article.list

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Only the coordinates, picture and summary are nullable; the other fields are not.
 */
data class EditorialArticleListNews(
    @b_2("id")
    val id: Int,
    @b_2("last_update")
    val lastUpdate: Date,
    @b_2("latitude")
    val lat: Double?,
    @b_2("longitude")
    val lon: Double?,
    @b_2("picture")
    val pictureUrl: String?,
    @b_2("picture_mode")
    val pictureMode: String,
    @b_2("summary")
    val summary: String?,
    @b_2("title")
    val title: String
)
