package app.ranges

/** Styled ranges in order. */
data class RangeList(val ranges: List<Any?>)
