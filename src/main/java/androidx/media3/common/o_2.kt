/*
 * Holds two integers, a and b, exposed as an icon item's id and second value, and places a popup
 * centred horizontally on its anchor. c() overwrites a and b with a list item's left and top
 * edges, which calculatePosition then subtracts when placing the popup vertically; b() maps a few
 * b values to fixed integers.
 */
package androidx.media3.common

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.recyclerview.widget.RecyclerView

public class o_2() : dp.IconItem, PopupPositionProvider {
    @JvmField
    public var a: Int = 0

    @JvmField
    public var b: Int = 0

    public constructor(a: Int, b: Int) : this() {
        this.a = a
        this.b = b
    }

    override fun getTint(): Int = 0

    override fun getIcon(): Int = 0

    override fun getId(): Int = a

    override fun a(): Int = b

    /**
     * Any b not listed, including the default 0, gives 0.
     */
    public fun b(): Int {
        return when (b) {
            2 -> 10
           5 ->  11

           22 -> 1 shl 30

           23 ->  15

           29 ->  12

           42 -> 1 shl 4

            else -> 0
        }
    }


    public fun c(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        a = itemView.getLeft()
        b = itemView.getTop()
        itemView.getRight()
        itemView.getBottom()
    }

    override fun calculatePosition(anchorBounds: IntRect, anchorSize: IntSize, layoutDirection: LayoutDirection, popupSize: IntSize): IntOffset {
        // The low half of a packed size is its height, the high half its width
        val anchorLow = anchorSize.height
        val anchorHigh = anchorSize.width

        val popupLow = popupSize.height
        val popupHigh = popupSize.width

        // Centre the popup; the low half is also shifted by a and b
        val offsetX = (anchorHigh - popupHigh) / 2

        // Example: anchor height 100, a 20, popup height 40, b 5 gives (100 - 20) / 2 - 40 / 2 - 5
        // = 15.
        val offsetY = (anchorLow - a) / 2 - popupLow / 2 - b

        return IntOffset(offsetX, offsetY)
    }
}
