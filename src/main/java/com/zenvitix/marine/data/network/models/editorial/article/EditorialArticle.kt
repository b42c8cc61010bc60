package com.zenvitix.marine.data.network.models.editorial.article

import com.zenvitix.marine.data.network.models.section.Section
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names ("last_update", "picture"), so rename a property without
 * touching its SerializedName. weatherLink is the only nullable field.
 */
data class EditorialArticle(
    @field:SerializedName("author") val author: EditorialArticleAuthor,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("last_update") val lastUpdate: Date,
    @field:SerializedName("picture") val pictureUrl: String,
    @field:SerializedName("rubric") val rubric: EditorialArticleRubric,
    @field:SerializedName("sections") val sections: List<Section>,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("weather_link") val weatherLink: String?
)
