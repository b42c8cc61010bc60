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
 * [date] (or the first listed day), turns to [date] when another day is chosen, and reports each day it settles on to
 * [onDayChanged].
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
    LaunchedEffect(date) { dates.indexOf(date).takeIf { it >= 0 && it != pagerState.currentPage }?.let { pagerState.scrollToPage(it) } }
    Row(modifier) {
        Column(Modifier.width(110.dp)) {
            (slots.legendStickyHeader as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            slot<Function4<Any?, Any?, Composer, Int, Unit>>(slots.legend).invoke(null, settings, currentComposer, 0)
            (slots.legendStickyFooter as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            val day = dates[page]
            Column {
                slot<Function3<LocalDate, Composer, Int, Unit>>(slots.contentStickyHeader).invoke(day, currentComposer, 0)
                LazyRow {
                    items((days[day] as List<*>?).orEmpty().filterIsInstance<HourForecast>()) { hour ->
                        Column(Modifier.width(48.dp)) {
                            slot<Function3<HourItem, Composer, Int, Unit>>(slots.contentScrollingStickyHeader).invoke(HourItem(hour.time), currentComposer, 0)
                            slot<Function4<Any?, Any?, Composer, Int, Unit>>(slots.content).invoke(this, hour, currentComposer, 0)
                        }
                    }
                }
                Row { slot<Function3<RowScope, Composer, Int, Unit>>(slots.contentStickyFooter).invoke(this, currentComposer, 0) }
            }
        }
    }
}

/**
 * A slot as the function type its call needs. A plain cast: Kotlin's `as` to a function type checks the arity, and a
 * ComposableLambda (every composable lambda) reports arity 2 to that check, so `as Function3`/`as Function4` throws.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> slot(function: Any?): T = function as T
