package app.bulletin.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import weather.Day

/**
 * The day row's items: first the label ([dayLabelContent]), pinned at the row's start, its measured size kept in
 * [sizeState] for the scroll effect; then one [DaySlotContent] cell per day.
 */
class DayListContent(
    val days: List<*>,
    val sizeState: MutableState<*>,
    val dayContent: ComposableLambda,
    val isExpanded: Boolean,
    val fontScale: Float,
    val interactionSource: MutableInteractionSource,
    val onDaySelected: Function1<*, *>,
    val dayLabelContent: ComposableLambda,
    val selectedDay: Day,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val size = sizeState as MutableState<IntSize>
        // The label's column and measured box are CalendarContentLambda's kind 0.
        scope.stickyHeader(content = composableLambdaInstance(-1919315215, true, CalendarContentLambda(0, size, dayLabelContent)) as Any as @Composable LazyItemScope.() -> Unit)
        val cell = DaySlotContent(days, isExpanded, fontScale, interactionSource, onDaySelected, dayContent, selectedDay)
        // Wrapped as the compiler wraps a composable lambda, so the cell's skip stays inside its own restart group.
        scope.items(days.size, itemContent = composableLambdaInstance(-1270338393, true, cell) as Any as @Composable LazyItemScope.(Int) -> Unit)
    }
}
