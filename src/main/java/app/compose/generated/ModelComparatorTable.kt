package app.compose.generated

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.gesture.GestureCallback
import forecast.HourItem
import settings.DisplaySettings
import weather.ForecastModel2
import weather.Legend2
import weather.Model2
import java.time.LocalDate
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * The model comparator's table (app.forecast2's showForecastDay): [table]'s hours paged by day from [date] (the first
 * listed day when null), each model's legend row ([legendRenderer]) in the column beside the pages and, on each day's
 * page, the day's date over each model's label row ([labelRenderer]); [onItemClickCallback] is told the day the pages
 * settle on.
 */
@Composable
fun ModelComparatorTable(
    modifier: Modifier,
    table: ForecastModel2,
    date: LocalDate?,
    settings: DisplaySettings,
    onItemClickCallback: GestureCallback?,
    legendRenderer: @Composable (Legend2, Model2) -> Unit,
    labelRenderer: @Composable (LocalDate, Model2) -> Unit,
) {
    val models = table.model.filterIsInstance<Model2>()
    val start = date ?: table.entries.keys.filterIsInstance<LocalDate>().minOrNull() ?: return
    DayPager(
        modifier,
        table.entries,
        start,
        table.model,
        settings,
        HourlyRowSlots(
            @Composable { } as Function2<*, *, *>,
            @Composable { Column { models.forEach { legendRenderer(table.legend, it) } } } as Function2<*, *, *>,
            @Composable { day: LocalDate -> Column { DateLabel(date = day); models.forEach { labelRenderer(day, it) } } } as Function3<*, *, *, *>,
            @Composable { hour: HourItem -> HourLabel(hour = hour) } as Function3<*, *, *, *>,
            @Composable { _: Any? -> } as Function3<*, *, *, *>,
            @Composable { _: Any?, _: Any? -> } as Function4<*, *, *, *, *>,
            @Composable { _: Any?, _: Any? -> } as Function4<*, *, *, *, *>,
        ),
    ) { onItemClickCallback?.onDayChanged(it) }
}
