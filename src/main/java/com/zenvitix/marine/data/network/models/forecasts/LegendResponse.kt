/*
 * Top-level Gson legend response that wraps its content under the "content" key.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName

data class LegendResponse(
    @SerializedName("content")
    val content: LegendContent
)
