/*
 * Pairs a legend name and type with an untyped, mutable list of data.
 */
package app.map.settings

import com.eldetra.component.map.data.network.model.legends.LegendType

data class MapLegendData(
    val name: String,
    val type: LegendType,
    val data: ArrayList<*>
)
