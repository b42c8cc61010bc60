package com.eldetra.component.map.data.network.model.legends

import com.google.gson.annotations.SerializedName

/**
 * One unit a legend can be shown in; Legend.unitId points at id, and name is the label shown.
 */
data class LegendUnit(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
