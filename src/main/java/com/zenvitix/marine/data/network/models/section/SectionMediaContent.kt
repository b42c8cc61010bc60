/*
 * One media item, filled by Gson from the JSON keys named in each annotation.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

/**
 * Only type and url are declared non-null; Gson does not enforce Kotlin nullability, so a missing
 * key still leaves null there.
 */
data class SectionMediaContent(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("thumbnails")
    val thumbnails: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("copyright")
    val copyright: String?,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("html")
    val html: String?
)
