/*
 * Gson model that pairs a LegendTypeId with a display name and a param string.
 */
package com.eldetra.component.map.data.network.model.legends

import com.google.gson.annotations.SerializedName

data class LegendType(
    @SerializedName("id") val id: LegendTypeId,
    @SerializedName("name") val name: String,
    @SerializedName("param") val param: String
)
