package com.zenvitix.marine.data.network.models.editorial.article

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The "picture" key feeds pictureUrl, which is non-null; only name may be null.
 */
data class EditorialArticleAuthor(
    @field:JsonName("name") val name: String?,
    @field:JsonName("picture") val pictureUrl: String
)
