package app.live.header

import androidx.compose.runtime.Composer
import app.bulletin.data.YearMonthItems
import app.bulletin.model.HeaderEntries
import app.bulletin.pages.BulletinHeader
import java.time.LocalDate

/** The date row over the live page: the bulletin page's row over the live entries. */
fun LiveHeader(
    headers: HeaderEntries, title: String, date: LocalDate, items: YearMonthItems, isLive: Boolean,
    onDateSelected: Function1<*, *>, composer: Composer, changed: Int
) {
    BulletinHeader(headers, title, date, items, isLive, onDateSelected, composer, changed)
}
