package com.zenvitix.marine.data.network.models.editorial.article

import com.zenvitix.marine.data.network.models.section.Section
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

/**
 * JSON keys differ from property names ("last_update", "picture"), so rename a property without
 * touching its JsonName. weatherLink is the only nullable field.
 */
data class EditorialArticle(
    @field:JsonName("author") val author: EditorialArticleAuthor,
    @field:JsonName("id") val id: Int,
    @field:JsonName("last_update") val lastUpdate: Date,
    @field:JsonName("picture") val pictureUrl: String,
    @field:JsonName("rubric") val rubric: EditorialArticleRubric,
    @field:JsonName("sections") val sections: List<Section>,
    @field:JsonName("title") val title: String,
    @field:JsonName("weather_link") val weatherLink: String?
)
