package app.compose.generated

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import forecast.HourItem
import settings.DisplaySettings
import theme.LocalAppTypography
import weather.ForecastModel2
import java.time.LocalDate
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * The bulletin's hourly table (app.bulletin2's bulletinContent, a coastal zone's ZoneForecastTable): [model]'s hours
 * paged by day from [date]. The legend column holds the title and [timezone] over the category, section and parameter
 * titles ([HourlyRowsLambda] kind 0) and [header] under them; each hour column its label over the hour's cells
 * ([HourlySlotsRenderer], in the units of [settings]); [footer] is under the pages. Only the date and hour labels
 * depend on [visible].
 */
@Composable
fun ForecastBulletin(
    modifier: Modifier,
    title: String,
    model: ForecastModel2,
    timezone: String?,
    date: LocalDate,
    settings: DisplaySettings,
    visible: Boolean,
    header: @Composable () -> Unit = {},
    footer: @Composable (RowScope) -> Unit = {},
    onDayChanged: (LocalDate) -> Unit,
) {
    val scale = LocalDensity.current.fontScale
    val style = LocalAppTypography.current.caption
    DayPager(
        modifier,
        model.entries,
        date,
        model.model,
        settings,
        HourlyRowSlots(
            // the title and time zone rows stand beside the date and hour labels, so the titles meet their rows
            @Composable { UpperCaseLabel(text = title); TimezoneLabel(timezone = timezone) } as Function2<*, *, *>,
            header as Function2<*, *, *>,
            @Composable { day: LocalDate -> if (visible) DateLabel(date = day) } as Function3<*, *, *, *>,
            @Composable { hour: HourItem -> if (visible) HourLabel(hour = hour) } as Function3<*, *, *, *>,
            footer as Function3<*, *, *, *>,
            HourlyRowsLambda(0, model, settings) as Function4<*, *, *, *, *>,
            HourlySlotsRenderer(model, scale, style, settings) as Function4<*, *, *, *, *>,
        ),
        onDayChanged,
    )
}
