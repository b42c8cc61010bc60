package app.ranges

/** The measured styled ranges of a text. */
class MeasuredRanges(private val ranges: List<RangeEntry>) {
    /** The measured ranges that end after [start] (all of them when null). */
    fun rangesFrom(start: Int?): List<Any?> = if (start == null) ranges else ranges.filter { it.end > start }
}
