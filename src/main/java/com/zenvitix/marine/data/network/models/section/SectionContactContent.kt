package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * The type field is a plain String, not an enum; all three are non-null.
 */
data class SectionContactContent(
    @b_2("link") val link: String,
    @b_2("title") val title: String,
    @b_2("type") val type: String
)
