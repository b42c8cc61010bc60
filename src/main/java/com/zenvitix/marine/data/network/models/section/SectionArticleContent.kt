package com.zenvitix.marine.data.network.models.section

import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleRubric
import java.util.Date
import com.google.gson.annotations.SerializedName as b_2

/**
 * The pictureUrl and summary fields are nullable; id, lastUpdate, rubric and title are declared
 * non-null.
 */
data class SectionArticleContent(
    @b_2("id") val id: Int,
    @b_2("last_update") val lastUpdate: Date,
    @b_2("picture") val pictureUrl: String?,
    @b_2("rubric") val rubric: EditorialArticleRubric,
    @b_2("summary") val summary: String?,
    @b_2("title") val title: String
)
