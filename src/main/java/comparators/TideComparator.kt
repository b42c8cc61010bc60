package comparators

import com.zenvitix.marine.data.network.models.locations.tides.Tide

/**
 * Orders a day's tides by time (LocationForecastMapper sorts each day's tides with kind 15 before cutting them into
 * high/low pairs); tides at the same time keep their order in a stable sort.
 */
class TideComparator(val kind: Int) : Comparator<Tide> {
    override fun compare(a: Tide, b: Tide): Int = a.datetime.compareTo(b.datetime)
}
