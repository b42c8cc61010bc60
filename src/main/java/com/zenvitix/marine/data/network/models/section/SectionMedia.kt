/*
 * Media section with an optional header and footer around a media list; Gson leaves any of the
 * three null when its key is absent.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionMedia(
    @field:SerializedName("header")
    val header: SectionHeaderContent?,
    @field:SerializedName("medias")
    val medias: List<SectionMediaContent>?,
    @field:SerializedName("footer")
    val footer: SectionFooterContent?
): Section
