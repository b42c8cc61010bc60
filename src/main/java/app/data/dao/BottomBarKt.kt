package app.data.dao

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Layout node of [ValuePair]: the content is sized to alpha times the parent width held in start
 * and the parent height held in end. A missing or unbounded size leaves that axis to the incoming
 * constraints.
 */
internal class BottomBarKt : Modifier.Node(), LayoutModifierNode {
    var alpha: Float = 1.0f
    var start: MutableState<Int>? = null
    var end: MutableState<Int>? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = start?.value?.takeIf { it != Constraints.Infinity }?.let { (it * alpha).roundToInt() }
        val height = end?.value?.takeIf { it != Constraints.Infinity }?.let { (it * alpha).roundToInt() }
        val placeable = measurable.measure(
            Constraints(
                minWidth = width ?: constraints.minWidth,
                maxWidth = width ?: constraints.maxWidth,
                minHeight = height ?: constraints.minHeight,
                maxHeight = height ?: constraints.maxHeight,
            )
        )
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
