package app.ui.state

/** The anchor positions of a draggable sheet, one per state that has one. */
class AnchorMap<T>(private val anchors: Map<T, Float>) {
    fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

}
