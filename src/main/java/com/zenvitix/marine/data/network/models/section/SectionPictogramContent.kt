/*
 * One pictogram: url is its only non-null property, and name, color and text may each be missing.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionPictogramContent(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("color")
    val color: SectionColorContent?,
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("url")
    val url: String
)
