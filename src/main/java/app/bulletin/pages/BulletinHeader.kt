/*
 * Draws the date row that heads an archive page: a title line, then a horizontally scrolling row
 * of day numbers. The numbers come from the page's loaded header dates, filtered to the months
 * YearMonthItems offers and sorted ascending. Tapping a number passes its full date to the
 * selection callback, and the selected date is shown in bold.
 */
package app.bulletin.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bulletin.data.YearMonthItems
import app.bulletin.model.HeaderEntries
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R
import java.time.LocalDate
import java.time.YearMonth

/**
 * The date row over an archive page: [title] (after a "Live" tag when [isLive]), then the dates of [headers] in the
 * months [items] offers, [date] in bold; a tap on a date hands it to [onDateSelected].
 */
fun BulletinHeader(
    headers: HeaderEntries, title: String, date: LocalDate, items: YearMonthItems, isLive: Boolean,
    onDateSelected: Function1<*, *>, composer: Composer, changed: Int
) {
    // The caller must pass a function that takes a LocalDate; a wrong parameter type only fails
    // when a tap invokes it.
    @Suppress("UNCHECKED_CAST")
    val select = onDateSelected as (LocalDate) -> Unit
    // An empty month list keeps every date; a date whose month is not offered is left out even if
    // it has a header entry.
    val dates = headers.entriesByDate.keys.filter { items.offers(YearMonth.from(it)) }.sorted()
    composer.invokeComposable {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(
                if (isLive) stringResource(R.string.bulletin_live) + " · " + title else title,
                style = MaterialTheme.typography.titleSmall
            )
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (day in dates) {
                    // Only the day of month shows, so equal numbers from two months look alike; if
                    // date is not among them, nothing is bold.
                    Text(
                        day.dayOfMonth.toString(),
                        Modifier.clickable { select(day) }.padding(vertical = 4.dp),
                        fontWeight = if (day == date) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}
