package app.ui.categories

import android.view.View
import spot.SpotCategoryItem
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class VisibilityTracker(
    val view: View,
    val items: List<SpotCategoryItem?>,
    val item: SpotCategoryItem,
    val seenIndices: MutableSet<Int>?,
    val onVisible: ((SpotCategoryItem) -> Unit)?
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        val bounds = coordinates.boundsInWindow()
        // The item counts as visible when its bounds overlap the view
        val visibility = bounds.right > 0f && bounds.left < viewWidth && bounds.bottom > 0f && bounds.top < viewHeight

        // indexOf compares by equality and takes the first match, so equal entries share one
        // index. An item missing from items gives -1 and is never reported.
        val index = items.indexOf(item)
        // Report each index only the first time it becomes visible
        val newlySeen = visibility && index >= 0 && seenIndices?.add(index) == true
        if (newlySeen && onVisible != null) onVisible(item)
    }
}
