/*
 * A legend for a parameter entry; the JSON key "legend_id" fills id, and "type" is parsed into
 * LegendTypeId.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.eldetra.component.map.data.network.model.legends.LegendTypeId
import com.google.gson.annotations.SerializedName

data class ProviderParamLegend(
    @SerializedName("name")
    val name: String,
    @SerializedName("legend_id")
    val id: Int,
    @SerializedName("type")
    val type: LegendTypeId
)
