package app.bulletin.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bulletin.data.YearMonthItems
import app.bulletin.model.BulletinScreenState
import app.bulletin.model.SectionType
import app.compose.invokeComposable
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The bulletin page of the archive: its banner [section], the months [items] offers (a tap hands the month's first
 * day and the month to [onMonthSelected]), then the bulletins of [date]'s month, each under its date (a tap hands
 * the date and the bulletin to [onEntrySelected]).
 */
fun BulletinPage(
    state: BulletinScreenState, date: LocalDate, items: YearMonthItems, onMonthSelected: Function2<*, *, *>,
    onEntrySelected: Function2<*, *, *>, section: ComposableLambda, composer: Composer, changed: Int
) {
    @Suppress("UNCHECKED_CAST")
    val selectMonth = onMonthSelected as (Any?, Any?) -> Unit
    @Suppress("UNCHECKED_CAST")
    val selectEntry = onEntrySelected as (Any?, Any?) -> Unit
    val month = YearMonth.from(date)
    val entries = state.bulletinHeaders.entriesByDate.filterKeys { YearMonth.from(it) == month }.toSortedMap()
    composer.invokeComposable {
        Column {
            section.invoke(SectionType.BANNER, currentComposer, 6)
            for (offered in items.months) {
                Text(
                    offered.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + offered.year,
                    Modifier.clickable { selectMonth(offered.atDay(1), offered) }.padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
            for ((day, header) in entries) {
                Text(
                    day.toString() + "  " + header,
                    Modifier.clickable { selectEntry(day, header) }.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
    }
}
