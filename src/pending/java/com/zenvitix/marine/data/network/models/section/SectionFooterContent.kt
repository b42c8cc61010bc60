package com.zenvitix.marine.data.network.models.section

import wj.b_2

/**
 * Holds markup as a plain String; nothing here parses or renders it.
 */
data class SectionFooterContent(
    @b_2("html") val html: String
)
