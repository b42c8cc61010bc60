/*
 * Gson wrapper that reads the article from the "contenu" key; the article may be null.
 */
package com.zenvitix.marine.data.network.models.editorial.article

import com.google.gson.annotations.SerializedName

data class EditorialArticleResponse(
    @field:SerializedName("contenu") val article: EditorialArticle?
)
