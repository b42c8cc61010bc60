/*
 * Gson model for a rating block, holding a score and its maximum.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionRatingContent(
    @SerializedName("rate") val rate: Int,
    @SerializedName("max_rate") val maxRate: Int
)
