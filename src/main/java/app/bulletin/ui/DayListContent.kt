package app.bulletin.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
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
        val header = composableLambdaInstance(-1919315215, true, CalendarContentLambda(0, size, dayLabelContent))
        scope.stickyHeader { header.invoke(this, currentComposer, 0) }
        val cell = DaySlotContent(days, isExpanded, fontScale, interactionSource, onDaySelected, dayContent, selectedDay)
        // Wrapped as the compiler wraps a composable lambda, so the cell's skip stays inside its own restart group.
        val cells = composableLambdaInstance(-1270338393, true, cell)
        scope.items(days.size) { index -> cells.invoke(this, index, currentComposer, 0) }
    }
}
