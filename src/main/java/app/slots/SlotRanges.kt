package app.slots

import app.ranges.GroupCursor
import app.ranges.RangeEntry

object SlotRanges {
    /** The anchor's ranges that start before [end] (all of them when [end] is past the last one), from [from] if given. */
    fun collect(anchor: GroupCursor, from: Int?, end: Int, style: Any?): List<Any?> =
        anchor.ranges.filter { it.start < end && (from == null || it.start >= from) && (style == null || it.style == style) }
}
