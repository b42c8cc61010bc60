package app.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.layout.LayoutContext
import app.lambdas.ContentInViewState

/** Brings a child's rectangle into view in its scrollable [container]. */
class BringIntoViewNode(val container: ContentInViewState, private val coordinates: LayoutCoordinates) {
    /** The child's requested rectangle in this node's coordinates, or null when it has none or is detached. */
    fun localRect(child: LayoutCoordinates, bounds: LayoutContext): Rect? {
        if (!child.isAttached || !coordinates.isAttached) return null
        val rect = bounds.bounds() ?: return null
        return coordinates.localBoundingBoxOf(child, false).topLeft.let { rect.translate(it) }
    }
}
