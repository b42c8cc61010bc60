/*
 * Text section: an optional header plus an optional list of paragraph strings, each kept as
 * received.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionParagraph(
    @field:SerializedName("header")
    val header: SectionHeaderContent?,
    @field:SerializedName("paragraphs")
    val paragraphs: List<String>?
): Section
