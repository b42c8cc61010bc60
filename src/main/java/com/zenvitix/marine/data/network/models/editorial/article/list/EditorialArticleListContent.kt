package com.zenvitix.marine.data.network.models.editorial.article.list

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is nullable, so callers must handle absent as well as empty.
 */
data class EditorialArticleListContent(
    @b_2("articles")
    val articles: List<EditorialArticleListNews>?
)
