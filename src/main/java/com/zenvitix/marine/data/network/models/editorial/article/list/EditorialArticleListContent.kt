/*
 * Gson model holding the article list; a missing "articles" key leaves it null.
 */
package com.zenvitix.marine.data.network.models.editorial.article.list

import com.google.gson.annotations.SerializedName

data class EditorialArticleListContent(
    @SerializedName("articles")
    val articles: List<EditorialArticleListNews>?
)
