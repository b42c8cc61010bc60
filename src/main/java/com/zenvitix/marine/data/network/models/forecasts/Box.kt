package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sections is non-null, so a box with none holds an empty list.
 */
data class Box(
    @b_2("name")
    val name: String,
    @b_2("sections")
    val sections: List<Section>
)
