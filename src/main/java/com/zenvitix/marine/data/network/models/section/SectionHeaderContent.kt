package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both title and color are nullable, so a header may carry neither.
 */
data class SectionHeaderContent(
    @b_2("title") val title: String?,
    @b_2("color") val color: SectionColorContent?
)
