package app.compose.generated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import forecast.HourItem
import settings.DisplaySettings
import weather.HourForecast
import java.time.LocalDate

/**
 * The bulletin's hourly table, paged by day: the legend column ([HourlyRowSlots.legendStickyHeader], the legend,
 * [HourlyRowSlots.legendStickyFooter]) beside a pager of [days] (their hours); each page has the day's header,
 * then the day's hours side by side (each hour's header over its cells) and the day's footer. The pager starts on
 * [date] (or the first listed day) and reports each day it settles on to [onDayChanged].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DayPager(
    modifier: Modifier,
    days: Map<*, *>,
    date: LocalDate,
    models: List<*>,
    settings: DisplaySettings,
    slots: HourlyRowSlots,
    onDayChanged: (LocalDate) -> Unit,
) {
    val dates = remember(days) { days.keys.filterIsInstance<LocalDate>().sorted() }
    if (dates.isEmpty()) return
    val pagerState = rememberPagerState(dates.indexOf(date).coerceAtLeast(0)) { dates.size }
    LaunchedEffect(pagerState.currentPage) { onDayChanged(dates[pagerState.currentPage]) }
    Row(modifier) {
        Column(Modifier.width(110.dp)) {
            (slots.legendStickyHeader as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            (slots.legend as Function4<Any?, Any?, Composer, Int, Unit>).invoke(null, settings, currentComposer, 0)
            (slots.legendStickyFooter as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            val day = dates[page]
            Column {
                (slots.contentStickyHeader as Function3<LocalDate, Composer, Int, Unit>).invoke(day, currentComposer, 0)
                LazyRow {
                    items((days[day] as List<*>?).orEmpty().filterIsInstance<HourForecast>()) { hour ->
                        Column(Modifier.width(48.dp)) {
                            (slots.contentScrollingStickyHeader as Function3<HourItem, Composer, Int, Unit>).invoke(HourItem(hour.time), currentComposer, 0)
                            (slots.content as Function4<Any?, Any?, Composer, Int, Unit>).invoke(this, hour, currentComposer, 0)
                        }
                    }
                }
                Row { (slots.contentStickyFooter as Function3<RowScope, Composer, Int, Unit>).invoke(this, currentComposer, 0) }
            }
        }
    }
}
