package app.ranges

/** A styled range from [start] to [end]. */
data class RangeEntry(val start: Int, val style: Any?, val end: Int)
