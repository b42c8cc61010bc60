/*
 * Article section: a list of SectionArticleContent with an optional header supplying title and
 * color.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionArticles(
    @SerializedName("header") val header: SectionHeaderContent?,
    @SerializedName("articles") val articles: List<SectionArticleContent>
) : Section
