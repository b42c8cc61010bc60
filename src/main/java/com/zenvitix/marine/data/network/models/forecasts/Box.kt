/*
 * Gson model for a named legend box that groups a list of sections.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName

data class Box(
    @SerializedName("name")
    val name: String,
    @SerializedName("sections")
    val sections: List<Section>
)
