package app.ui.categories

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import category.HomeCategoryItem

/**
 * Reports a home category card the first time it is laid out inside [view]'s bounds: [index] is
 * its position in the section, remembered in [seenIndices] so each one is reported once.
 */
class HomeCategoryVisibilityTracker(
    val index: Int,
    val view: View,
    val seenIndices: MutableSet<Int>?,
    val onVisible: ((HomeCategoryItem) -> Unit)?,
    val item: HomeCategoryItem
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val bounds = coordinates.boundsInWindow()
        val visible = bounds.right > 0f && bounds.left < view.width && bounds.bottom > 0f && bounds.top < view.height
        if (visible && seenIndices?.add(index) == true && onVisible != null) onVisible(item)
    }
}
