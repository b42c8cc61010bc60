package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Here the key is "content", unlike "contenu" in the editorial response.
 */
data class LegendResponse(
    @b_2("content")
    val content: LegendContent
)
