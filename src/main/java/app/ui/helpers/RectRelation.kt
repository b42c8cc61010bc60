package app.ui.helpers

/** How two rectangles are compared: kind 19 tests overlap, any other kind containment of the first's centre. */
class RectRelation(val kind: Int)
