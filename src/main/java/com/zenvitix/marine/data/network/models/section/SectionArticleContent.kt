/*
 * Gson model of one article entry in SectionArticles: id, update time, rubric and title, with
 * picture and summary allowed to be null; "last_update" becomes a java.util.Date through Gson's
 * date handling.
 */
package com.zenvitix.marine.data.network.models.section

import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleRubric
import java.util.Date
import com.google.gson.annotations.SerializedName

data class SectionArticleContent(
    @SerializedName("id") val id: Int,
    @SerializedName("last_update") val lastUpdate: Date,
    @SerializedName("picture") val pictureUrl: String?,
    @SerializedName("rubric") val rubric: EditorialArticleRubric,
    @SerializedName("summary") val summary: String?,
    @SerializedName("title") val title: String
)
