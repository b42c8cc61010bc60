package app.bulletin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import scrollsync.ScrollSyncManager
import weather.Day
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.generated.ItemRenderers
import app.compose.invokeComposable
import java.time.format.TextStyle
import java.util.Locale
import weather.Daily
import weather.Celsius

/** The week calendar of the bulletin, for callers that pass their Composer explicitly. */
object WeekCalendar {

    /**
     * A day of the week row: its short weekday and day of month, its nebulosity icon and its temperature;
     * [isSelected] highlights it.
     */
    @JvmStatic
    fun DayCell(modifier: Modifier, daily: Daily, isSelected: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1652473016)
        composer.invokeComposable {
            val background = if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
            Column(
                modifier.background(background, RoundedCornerShape(8.dp)).padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(daily.date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), style = MaterialTheme.typography.labelSmall)
                Text(daily.date.dayOfMonth.toString(), fontWeight = FontWeight.Bold)
                ItemRenderers.NebulosityItem(Modifier, daily.nebulosity, currentComposer, 0)
                androidx.leanback.transition.d_2.n(Modifier, daily.temperature.global, Celsius::class, true, null, null, currentComposer, 0, 0x30)
            }
        }
        composer.endRestartGroup()?.updateScope(DispatchingRenderer(modifier, daily, isSelected, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * The week row: [days] in a horizontal row kept scrolled to [selectedDay] and in step through [scrollSyncManager]
     * (the day row of [CalendarLayout.RenderCalendar] without a label), each drawn by [dayContent]; a tap reports
     * the day to [onDaySelected].
     */
    @JvmStatic
    fun WeekRow(
        modifier: Modifier, days: List<*>, selectedDay: Day, isExpanded: Boolean, scrollSyncManager: ScrollSyncManager,
        onDaySelected: Function1<*, *>, dayContent: ComposableLambda, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(1300475633)
        CalendarLayout.RenderCalendar(modifier, days, selectedDay, scrollSyncManager, onDaySelected, isExpanded, dayContent, ComposableConstants.skippableLambda, composer, 0)
        composer.endRestartGroup()?.updateScope(
            DispatchingContent(modifier, days, selectedDay, isExpanded, scrollSyncManager, onDaySelected, dayContent, changed) as (Composer, Int) -> Unit
        )
    }
}
