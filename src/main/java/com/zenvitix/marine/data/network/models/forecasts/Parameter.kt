/*
 * Gson model for one forecast parameter with an id, a name and an optional legend string.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName

data class Parameter(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("legend")
    val legend: String?
)
