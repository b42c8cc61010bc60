package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * The header may be null; articles is a non-null list, possibly empty.
 */
data class SectionArticles(
    @b_2("header") val header: SectionHeaderContent?,
    @b_2("articles") val articles: List<SectionArticleContent>
) : Section
