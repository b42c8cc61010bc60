package com.zenvitix.marine.data.network.models.editorial.article.list

import com.google.gson.annotations.SerializedName as b_2

/**
 * The key "contenu" differs from the property name; keep both as written.
 */
data class EditorialArticleListResponse(
    @b_2("contenu")
    val content: EditorialArticleListContent
)
