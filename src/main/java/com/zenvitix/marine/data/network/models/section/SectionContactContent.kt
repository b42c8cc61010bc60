/*
 * Gson model of one contact entry: link, title and type, all kept as strings.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionContactContent(
    @SerializedName("link") val link: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String
)
