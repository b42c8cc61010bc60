package app.ranges

/** A cursor over the groups of a text: [currentGroup], moved by [reposition]. */
class GroupCursor(val ranges: List<RangeEntry>) {
    var currentGroup = 0
        private set

    fun indexOf(marker: GroupMarker): Int = marker.index

    fun reposition(delta: Int) {
        currentGroup += delta
    }
}
