/*
 * Payload of the legends response: all legends, their type descriptions, and units as a list of
 * LegendUnit lists.
 */
package com.eldetra.component.map.data.network.model.legends

import com.google.gson.annotations.SerializedName

data class LegendsContent(
    @SerializedName("legends") val legends: List<Legend>,
    @SerializedName("types") val types: List<LegendType>,
    @SerializedName("units") val units: List<List<LegendUnit>>
)
