package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so a legend always carries boxes and display.
 */
data class LegendContent(
    @b_2("boxes")
    val boxes: List<Box>,
    @b_2("display")
    val display: Display,
)
