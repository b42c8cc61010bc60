/*
 * Gson model for legend content: boxes of sections plus the display settings.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName

data class LegendContent(
    @SerializedName("boxes")
    val boxes: List<Box>,
    @SerializedName("display")
    val display: Display,
)
