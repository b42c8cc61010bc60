/*
 * Ad section: an id plus a nested SectionAdsContent object read from "ads".
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionAd(
    @SerializedName("id") val id: Int,
    @SerializedName("ads") val ads: SectionAdsContent
) : Section
