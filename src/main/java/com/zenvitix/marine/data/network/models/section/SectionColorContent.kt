package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * The color field is non-null; colorDark is nullable, so readers must handle its absence.
 */
data class SectionColorContent(
    @b_2("default") val color: String,
    @b_2("dark") val colorDark: String?
)
