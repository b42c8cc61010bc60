package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds markup as a plain String; nothing here parses or renders it.
 */
data class SectionFooterContent(
    @b_2("html") val html: String
)
