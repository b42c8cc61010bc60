/*
 * Gson model of the "ads" object inside SectionAd, holding only an id.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionAdsContent(
    @SerializedName("id")   val id: Int
)
