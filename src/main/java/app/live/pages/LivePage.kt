/*
 * Shows the live headers of the month holding date as text rows: entriesByDate is cut to that
 * month when items offers it, sorted by key, and each entry becomes one padded Text in a Column,
 * built through invokeComposable without a restart group.
 */
package app.live.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bulletin.data.YearMonthItems
import app.bulletin.model.BulletinScreenState
import app.compose.invokeComposable
import java.time.LocalDate
import java.time.YearMonth

/** The live page of the archive: the live entries of [date]'s month, if [items] offers it, each under its date. */
fun LivePage(state: BulletinScreenState, date: LocalDate, items: YearMonthItems, composer: Composer, changed: Int) {
    val month = YearMonth.from(date)
    // A month that items does not offer gives an empty map, so the Column shows no rows.
    val entries = if (items.offers(month)) {
        // Keys from other months are dropped; toSortedMap puts the rows in ascending key order.
        state.liveHeaders.entriesByDate.filterKeys { YearMonth.from(it) == month }.toSortedMap()
    } else {
        sortedMapOf()
    }
    composer.invokeComposable {
        Column {
            for ((day, header) in entries) {
                Text(day.toString() + "  " + header, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
    }
}
