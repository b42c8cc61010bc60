package app.compose.generated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.model.SideInfo
import app.scroll.ScrollSync
import java.time.LocalDate

/** The slots of a date pager row (DatePickerLayout.DatePagerRow): its side column's and its days'. */
class DayPagerSlots(
    val sideTop: @Composable () -> Unit,
    val sideContent: @Composable ColumnScope.(SideInfo) -> Unit,
    val sideBottom: @Composable () -> Unit,
    val dayHeader: @Composable (LocalDate) -> Unit,
    val dayContent: @Composable (LocalDate) -> Unit,
    val dayFooter: @Composable (LocalDate) -> Unit,
    val itemContent: @Composable LazyItemScope.(LocalDate) -> Unit,
)

/** Orders the days of a date pager by date (ascending). */
class DayComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as LocalDate).compareTo(b as LocalDate)
}

/**
 * The day the list shows: while the list is moved to a day programmatically, the day it is moved to
 * ([initialDate]); otherwise the day of its first visible item (each day takes two items).
 */
fun currentDay(isScrolling: MutableState<Boolean>, initialDate: LocalDate, listState: LazyListState, dates: List<LocalDate>): LocalDate =
    if (isScrolling.value || dates.isEmpty()) initialDate
    else dates[(listState.firstVisibleItemIndex / 2).coerceIn(0, dates.size - 1)]

/** Moves the list to [initialDate]'s first item, marking the move so that the day it passes is not reported. */
suspend fun scrollToDay(
    initialDate: LocalDate,
    date: LocalDate,
    isScrolling: MutableState<Boolean>,
    listState: LazyListState,
    itemIndices: List<Int>,
    dates: List<LocalDate>,
    visibleDate: State<LocalDate>,
    pendingDate: MutableState<LocalDate?>,
) {
    val position = dates.indexOf(initialDate)
    if (position < 0 || visibleDate.value == initialDate && listState.firstVisibleItemIndex == itemIndices[position]) return
    isScrolling.value = true
    pendingDate.value = if (initialDate != date) initialDate else null
    try {
        listState.scrollToItem(itemIndices[position])
    } finally {
        isScrolling.value = false
    }
}

/** Reports the day the list settled on to [onDayChanged] when it differs from the selected [date]. */
fun reportDayChange(
    isScrolling: MutableState<Boolean>,
    date: LocalDate,
    onDayChanged: (LocalDate) -> Unit,
    visibleDate: State<LocalDate>,
    pendingDate: MutableState<LocalDate?>,
) {
    if (isScrolling.value) return
    val day = pendingDate.value ?: visibleDate.value
    pendingDate.value = null
    if (day != date) onDayChanged(day)
}

/** Keeps [listState] in [scrollSync] while the pager is composed. */
fun DisposableEffectScope.syncScroll(scrollSync: ScrollSync, listState: LazyListState): DisposableEffectResult {
    scrollSync.register(listState)
    return onDispose { scrollSync.unregister(listState) }
}

/**
 * The list items of the days: for each day its content (between the header's and the footer's heights) and then its
 * item content, so each day takes two items.
 */
fun LazyListScope.dayItems(
    dates: List<LocalDate>,
    days: Map<LocalDate, *>,
    densityScale: Float,
    headerHeight: State<Dp>,
    footerHeight: State<Dp>,
    dayContent: @Composable (LocalDate) -> Unit,
    scrollSync: ScrollSync,
    listState: LazyListState,
    itemContent: @Composable LazyItemScope.(LocalDate) -> Unit,
    density: Density,
    contentSize: MutableState<IntSize>,
) {
    for (day in dates) {
        item(key = day to 0) {
            Box(Modifier.padding(top = headerHeight.value, bottom = footerHeight.value)) { dayContent(day) }
        }
        item(key = day to 1) { itemContent(day) }
    }
}
