/*
 * One location entry; Gson fills id, name, link and the numeric type from the matching JSON keys.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionLocationsContent(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("link")
    val link: String,
    @field:SerializedName("type")
    val type: Int
)
