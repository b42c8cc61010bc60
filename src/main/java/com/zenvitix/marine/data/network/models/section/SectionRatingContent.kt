package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A score with its scale, such as rate 3 with maxRate 5. Nothing here checks that rate stays
 * within maxRate.
 */
data class SectionRatingContent(
    @JsonName("rate") val rate: Int,
    @JsonName("max_rate") val maxRate: Int
)
