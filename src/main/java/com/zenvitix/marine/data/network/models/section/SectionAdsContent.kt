package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only an id, kept apart from the enclosing SectionAd id.
 */
data class SectionAdsContent(
    @b_2("id")   val id: Int
)
