package sizing

import parameter.ParameterKind

/** Row heights of the hourly table, in dp before the table's scale. */
object ParameterSizes {
    /** Every parameter row has the table's base row height (15, the bulletin's BaseSpacing). */
    @JvmStatic
    fun rowHeight(kind: ParameterKind): Float = 15f
}
