package app.ui.categories

import android.view.View
import app.spots.SpotCategoryItem
import z2.u_2
import z2.x_2

class VisibilityTracker(
    val view: View,
    val items: List<SpotCategoryItem?>,
    val item: SpotCategoryItem,
    val seenIndices: MutableSet<Int>?,
    val onVisible: ((SpotCategoryItem) -> Unit)?
) : Function1<u_2, Unit> {
    override fun invoke(coordinates: u_2) {
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        val bounds = x_2.g(coordinates, true)
        // The item counts as visible when its bounds overlap the view
        val visibility = bounds.c > 0f && bounds.a < viewWidth && bounds.d > 0f && bounds.b < viewHeight

        // indexOf compares by equality and takes the first match, so equal entries share one
        // index. An item missing from items gives -1 and is never reported.
        val index = items.indexOf(item)
        // Report each index only the first time it becomes visible
        val newlySeen = visibility && index >= 0 && seenIndices?.add(index) == true
        if (newlySeen && onVisible != null) onVisible(item)
    }
}
