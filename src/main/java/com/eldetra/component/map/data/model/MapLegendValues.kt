/*
 * Pairs a legend entry with its unit; MapLegendData holds a list of these.
 */
package com.eldetra.component.map.data.model

import com.eldetra.component.map.data.network.model.legends.Legend
import com.eldetra.component.map.data.network.model.legends.LegendUnit

data class MapLegendValues(
    val legend: Legend,
    val unit: LegendUnit,
)
