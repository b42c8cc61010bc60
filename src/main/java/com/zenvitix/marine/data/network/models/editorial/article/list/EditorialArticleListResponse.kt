/*
 * Top-level Gson response that wraps the article list content under the "contenu" key.
 */
package com.zenvitix.marine.data.network.models.editorial.article.list

import com.google.gson.annotations.SerializedName

data class EditorialArticleListResponse(
    @SerializedName("contenu")
    val content: EditorialArticleListContent
)
