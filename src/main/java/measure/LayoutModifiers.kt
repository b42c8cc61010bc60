/*
 * Short aliases for Compose layout types, and a Java-callable static wrapper that adapts a plain
 * function to Modifier.onPlaced's LayoutCoordinates callback.
 */
package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onPlaced

typealias LayoutPolicy = MeasurePolicy
typealias MeasurableItem = Measurable
typealias SlotMeasureScope = SubcomposeMeasureScope

object LayoutModifiers {
    /** Modifier.onPlaced: [onPlaced] gets the node's LayoutCoordinates each time it is placed. */
    @JvmStatic
    fun onPlaced(modifier: Modifier, onPlaced: (Any?) -> Unit): Modifier = modifier.onPlaced { onPlaced(it) }
}
