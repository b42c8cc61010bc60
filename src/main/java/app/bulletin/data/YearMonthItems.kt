package app.bulletin.data

import java.time.YearMonth

/** The months an archive page offers, in order; an empty list offers every month. */
class YearMonthItems(val months: List<YearMonth>) {

    /** Whether [month] is offered. */
    fun offers(month: YearMonth): Boolean = months.isEmpty() || month in months
}
