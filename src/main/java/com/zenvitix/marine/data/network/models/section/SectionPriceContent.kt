/*
 * One price row: a title, an optional color and a list of value strings kept in JSON array order.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionPriceContent(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("color")
    val color: SectionColorContent?,
    @field:SerializedName("values")
    val values: List<String>
)
