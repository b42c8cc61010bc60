/*
 * Section header with an optional title and optional SectionColorContent; either may be null.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionHeaderContent(
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: SectionColorContent?
)
