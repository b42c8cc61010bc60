/*
 * Gson model of one map legend: its type, an optional unit id, numeric values, and two lists of
 * Compose colours read from hex-named keys.
 */
package com.eldetra.component.map.data.network.model.legends

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName

data class Legend(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: LegendTypeId,
    @SerializedName("unit") val unitId: Int?,
    @SerializedName("values") val values: List<Double>,
    @SerializedName("colors_hexa") val colors: List<Color>,
    @SerializedName("text_hexa") val texts: List<Color>
)
