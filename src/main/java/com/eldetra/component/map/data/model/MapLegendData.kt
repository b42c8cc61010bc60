/*
 * Names a legend of a given type with its list of values.
 */
package com.eldetra.component.map.data.model

import com.eldetra.component.map.data.network.model.legends.LegendType

data class MapLegendData(
    val name: String,
    val type: LegendType,
    val data: List<MapLegendValues>,
)
