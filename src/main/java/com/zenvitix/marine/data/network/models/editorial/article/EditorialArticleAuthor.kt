/*
 * Gson model of an article author; name is nullable, and pictureUrl reads the "picture" key.
 */
package com.zenvitix.marine.data.network.models.editorial.article

import com.google.gson.annotations.SerializedName

data class EditorialArticleAuthor(
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("picture") val pictureUrl: String
)
