package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries its own id plus a nested ads object with another id.
 */
data class SectionAd(
    @b_2("id") val id: Int,
    @b_2("ads") val ads: SectionAdsContent
) : Section
