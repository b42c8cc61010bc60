/*
 * Couples a legend with its unit, both taken from the network legend model.
 */
package app.map.settings

import com.eldetra.component.map.data.network.model.legends.Legend
import com.eldetra.component.map.data.network.model.legends.LegendUnit

data class MapLegendValues(
    val legend: Legend,
    val unit: LegendUnit
)
