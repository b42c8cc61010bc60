package app.ui.helpers

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/**
 * A vertically scrollable semantics node found by [AppUtils.findScrollableNodes]: the node, its nesting depth among
 * the scrollable nodes, its bounds in the window and its layout coordinates.
 */
data class ScrollableNode(
    val node: SemanticsNode,
    val depth: Int,
    val bounds: IntRect,
    val coordinates: LayoutCoordinates
)
