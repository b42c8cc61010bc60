package com.zenvitix.marine.data.network.models.editorial.article

import com.google.gson.annotations.SerializedName

/**
 * Rubric (category) of an editorial article as sent by the web service.
 */
data class EditorialArticleRubric(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String
)
