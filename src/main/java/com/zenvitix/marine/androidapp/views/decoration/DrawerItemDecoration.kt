/*
 * Adds vertical spacing between drawer list items and paints one horizontal separator line below
 * the item at separatorPosition. getItemOffsets reserves the outer spacing plus separatorHeight in
 * that item's bottom inset, and onDraw fills the lowest separatorHeight pixels of that inset,
 * inset on both sides by the horizontal outer space.
 */
package com.zenvitix.marine.androidapp.views.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R

/**
 * Item decorator for the drawer menu items
 *
 * @property separatorPosition Position of the visual separator between the list items
 */
class DrawerItemDecoration(
    resources: Resources,
    private val separatorPosition: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ResourcesCompat.getColor(resources, R.color.drawer_separator, null)
    }
    private val verticalBorderSpace = resources.getDimensionPixelSize(R.dimen.drawer_vertical_outer_space)
    private val verticalInnerSpace = resources.getDimensionPixelSize(R.dimen.drawer_vertical_inner_space)
    private val horizontalOuterSpace = resources.getDimensionPixelSize(R.dimen.drawer_item_horizontal_outer_space)
    private val separatorHeight = resources.getDimensionPixelSize(R.dimen.drawer_item_separator_height)
    /**
     * Reused by each onDraw call so that drawing does not allocate a new Rect.
     */
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Can be RecyclerView.NO_POSITION (-1) when the view currently has no adapter position.
        val itemPosition = parent.getChildAdapterPosition(view)

        // The first item and the item just after the separator get the larger outer gap above
        // them, and all other items get the inner gap.
        outRect.top = when (itemPosition) {
            0 -> verticalBorderSpace
            separatorPosition + 1 -> verticalBorderSpace
            else -> verticalInnerSpace
        }

        // Example: with separatorPosition 3, item 3 gets the outer space plus separatorHeight
        // below it, the last item gets the outer space below it, and other items get none. If the
        // separator item is also the last item, the first branch wins.
        outRect.bottom = when {
            itemPosition == separatorPosition -> verticalBorderSpace + separatorHeight
            parent.adapter?.run { itemPosition + 1 == itemCount } == true -> verticalBorderSpace
            else -> 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // This looks up the adapter position among attached children. It is null when that item
        // is not laid out, and then nothing is drawn.
        parent.findViewHolderForAdapterPosition(separatorPosition)?.itemView?.let { separatorItem ->
            canvas.save()

            // These bounds include the decoration insets, so bounds.bottom is the bottom edge of
            // the space reserved by getItemOffsets.
            parent.getDecoratedBoundsWithMargins(separatorItem, bounds)
            val separatorTop = bounds.bottom.toFloat() - separatorHeight
            canvas.drawRect(
                bounds.left.toFloat() + horizontalOuterSpace,
                separatorTop,
                bounds.right.toFloat() - horizontalOuterSpace,
                separatorTop + separatorHeight,
                paint
            )

            canvas.restore()
        }
    }
}
