@file:JvmName("DatePickerLayout")

package app.compose.generated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.model.SideInfo
import app.scroll.ScrollSync
import app.scroll.ScrollSyncConnection
import app.settings.LocalThemeSettings
import app.theme.dividerColor
import java.time.LocalDate

/**
 * These sizes are shared by the side column and the pager's header and footer spacing.
 */
val DatePickerWidth = 110.dp
val DatePickerRowHeight = 36.dp
val DatePickerSpacing = 5.dp

@Composable
fun DatePager(
    modifier: Modifier = Modifier,
    days: Map<LocalDate, *>,                          // the days that can be paged to
    date: LocalDate,                                  // the date that is selected
    scrollSync: ScrollSync,                           // keeps the list in step with other scrolling content
    onDayChanged: (LocalDate) -> Unit,                // when another day is paged to
    header: @Composable (LocalDate) -> Unit,          // top content for the visible day
    dayContent: @Composable (LocalDate) -> Unit,      // list content
    footer: @Composable (LocalDate) -> Unit,          // bottom content for the visible day
    itemContent: @Composable LazyItemScope.(LocalDate) -> Unit // list content
) {
    val density = LocalDensity.current
    val densityScale = density.density
    val listState = rememberLazyListState()

    // set while the list is moved to a day programmatically
    val isScrolling = remember { mutableStateOf(false) }

    // the days in display order
    val dates = remember(days) {
        days.keys.sortedWith(DayComparator()).toMutableStateList()
    }

    // start on the selected date, clamped to the listed days, else on the first listed day after it
    val initialDate = remember(date, dates) {
        when {
            // days must not be empty, because first() and last() throw on an empty list. The
            // clamping also relies on DayComparator putting the days in ascending order. For
            // example, with days 1, 5 and 9, a date of 3 starts on 5 and a date of 12 starts on 9.
            date <= dates.first() -> dates.first()
            date >= dates.last() -> dates.last()
            else -> dates.first { it >= date }
        }
    }

    // measured sizes of the header, the list and the footer
    val headerSize = remember { mutableStateOf(IntSize.Zero) }
    val contentSize = remember { mutableStateOf(IntSize.Zero) }
    val footerSize = remember { mutableStateOf(IntSize.Zero) }

    val headerHeight = remember(headerSize.value) {
        // This converts pixels to dp with the current density. For example, 90 px at density 3
        // gives 30 dp.
        derivedStateOf { with(density) { headerSize.value.height.toDp() } }
    }
    val footerHeight = remember(footerSize.value) {
        derivedStateOf { with(density) { footerSize.value.height.toDp() } }
    }

    // each day takes two list items
    val itemIndices = remember(dates) {
        // This holds the first list item of each day. Days at positions 0, 1 and 2 start at items
        // 0, 2 and 4.
        dates.mapIndexed { position, _ -> position * 2 }.toMutableStateList()
    }
    val pendingDate = remember { mutableStateOf<LocalDate?>(null) }

    // the day currently shown by the list
    val visibleDate = remember(initialDate, dates) {
        derivedStateOf { currentDay(isScrolling, initialDate, listState, dates) }
    }

    // move the list when the start day changes
    LaunchedEffect(initialDate) {
        scrollToDay(initialDate, date, isScrolling, listState, itemIndices, dates, visibleDate, pendingDate)
    }

    // report the day the list settled on
    LaunchedEffect(visibleDate.value) {
        reportDayChange(isScrolling, date, onDayChanged, visibleDate, pendingDate)
    }

    // Keyed on Unit, so this runs once each time the pager enters composition, using the
    // scrollSync and listState from that first composition.
    DisposableEffect(Unit) {
        syncScroll(scrollSync, listState)
    }

    // The header and footer are drawn over the list. Their onSizeChanged comes before padding, so
    // the measured heights include DatePickerSpacing once content appears.
    Box(modifier) {
        LazyRow(
            modifier = Modifier
                .nestedScroll(ScrollSyncConnection(scrollSync, listState))
                .onSizeChanged { contentSize.value = it },
            state = listState
        ) {
            dayItems(
                dates,
                days,
                densityScale,
                headerHeight,
                footerHeight,
                dayContent,
                scrollSync,
                listState,
                itemContent,
                density,
                contentSize
            )
        }

        // header, spaced from the top only while it has content
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onSizeChanged { headerSize.value = it }
                .padding(top = if (headerSize.value.height > 0) DatePickerSpacing else 0.dp)
        ) {
            header(visibleDate.value)
        }

        // footer, spaced from the bottom only while it has content
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { footerSize.value = it }
                .padding(bottom = if (footerSize.value.height <= 0) 0.dp else DatePickerSpacing)
        ) {
            footer(visibleDate.value)
        }
    }
}

@Composable
fun DatePagerRow(
    modifier: Modifier = Modifier,
    sideInfo: SideInfo,
    date: LocalDate,
    days: Map<LocalDate, *>,
    scrollSync: ScrollSync,
    slots: DayPagerSlots,
    onDayChanged: (LocalDate) -> Unit
) {
    val density = LocalDensity.current

    // the divider is as tall as the measured row
    val rowSize = remember { mutableStateOf(IntSize.Zero) }
    // The height is zero on the first frame. The divider only takes the row's height after the
    // first measurement triggers a recomposition.
    val rowHeight = remember(rowSize.value) {
        mutableStateOf(with(density) { rowSize.value.height.toDp() })
    }

    Row(
        modifier = modifier
            .onSizeChanged { rowSize.value = it }
            .background(MaterialTheme.colorScheme.background)
    ) {
        DateSideColumn(
            sideInfo = sideInfo,
            top = slots.sideTop,
            content = slots.sideContent,
            bottom = slots.sideBottom
        )
        VerticalDivider(
            modifier = Modifier.height(rowHeight.value),
            color = dividerColor(false, LocalThemeSettings.current)
        )
        DatePager(
            days = days,
            date = date,
            scrollSync = scrollSync,
            onDayChanged = onDayChanged,
            header = slots.dayHeader,
            dayContent = slots.dayContent,
            footer = slots.dayFooter,
            itemContent = slots.itemContent
        )
    }
}

@Composable
fun DateSideColumn(
    modifier: Modifier = Modifier,
    sideInfo: SideInfo,
    top: @Composable () -> Unit,
    content: @Composable ColumnScope.(SideInfo) -> Unit,
    bottom: @Composable () -> Unit
) {
    // The spacing is applied both as outer padding and between the slots. With three slots the
    // column adds 5 + 5 + 2 × 5 = 20 dp of vertical space.
    Column(
        modifier = modifier
            .width(DatePickerWidth)
            .padding(vertical = DatePickerSpacing),
        verticalArrangement = Arrangement.spacedBy(DatePickerSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        top()
        content(sideInfo)
        bottom()
    }
}
