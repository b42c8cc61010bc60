package material

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composelambda.ComposableContent
import composelambda.asComposable
import kotlin.jvm.internal.Ref

/** The slots a tab row subcomposes: its tabs, the divider under them and the selected tab's indicator. */
enum class TabRowSlot { Tabs, Divider, Indicator }

/** A tab's place in the row: its left edge and width, and the width of its content (for the indicator). */
class TabBounds(val left: Dp, val width: Dp, @JvmField val contentWidth: Float)

object TabMetrics {
    /** The horizontal padding on each side of a tab's text. */
    val textPadding: Dp = 16.dp
}

/**
 * Places a measured tab row: the tabs side by side, each [tabWidth] wide; then the divider across the bottom of the
 * row and the indicator over the whole row, both subcomposed here (the indicator gets the tabs' positions).
 */
class TabRowPlacement(
    private val placeables: List<Any?>,
    private val scope: SubcomposeMeasureScope,
    private val divider: ComposableContent,
    private val tabWidth: Ref.IntRef,
    private val constraints: Constraints,
    private val rowHeight: Int,
    private val indicator: ComposableContent,
    private val positions: List<TabBounds>,
    private val width: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placement: Placeable.PlacementScope) {
        with(placement) {
            placeables.forEachIndexed { index, placeable -> (placeable as Placeable).placeRelative(index * tabWidth.element, 0) }
            scope.subcompose(TabRowSlot.Divider, asComposable(divider)).forEach {
                val placeable = it.measure(constraints.copy(minHeight = 0))
                placeable.placeRelative(0, rowHeight - placeable.height)
            }
            scope.subcompose(TabRowSlot.Indicator, asComposable(indicator)).forEach {
                it.measure(Constraints.fixed(width, rowHeight)).placeRelative(0, 0)
            }
        }
    }
}
