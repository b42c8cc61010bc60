package app.bulletin.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.bulletin.LocationForecastMapper
import com.zenvitix.marine.data.database.model.EntityType
import app.bulletin2.bulletinContent
import app.bulletin2.forecastContent
import app.common.UiHelper
import app.compose.invokeComposable
import app.forecast2.showForecastDay
import app.ui.gesture.StateHolder
import schedule.live.LiveSchedule
import weather.Day
import weather.Forecast2
import weather.Section

/**
 * The content of the tabbed bulletin's selected [Section] (TabsItem): the live observations of [content] as rows,
 * the bulletin of the day [selectedDay] holds (the hourly panel, whose day pager sets [selectedDay], then the zone's
 * tables with the arrows opening the next zones' bulletins), or the model comparator on that day. [compact] draws the
 * live rows without emphasis; [sectionContent] (the body's ad slots) is not drawn here.
 */
class TabsItemContent(
    val content: Forecast2,
    val sharePopup: StateHolder,
    val onItemClick: (Section) -> Unit,
    val notificationPopup: StateHolder,
    val selectedDay: MutableState<*>,
    val sectionContent: ComposableLambda,
    val compact: Boolean,
) : Function4<AnimatedContentScope, Section, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, section: Section, composer: Composer, changed: Int) {
        val date = (selectedDay.value as Day).daily.date
        val units = content.configuration.unitDisplay
        composer.invokeComposable {
            when (section) {
                Section.LIVE -> Column {
                    content.live.filterIsInstance<LiveSchedule>().forEachIndexed { position, schedule ->
                        UiHelper.LiveTimeItem(Modifier, schedule, position, units, !compact, currentComposer, 0)
                    }
                }
                Section.BULLETIN -> Column {
                    // The hourly panel on the chosen day; its day pager chooses the day for the whole body.
                    bulletinContent(content.bulletin, content.location.timezone, date, units, true) { picked ->
                        content.days.filterIsInstance<Day>().firstOrNull { it.daily.date == picked }?.let {
                            (selectedDay as MutableState<Any?>).value = it
                        }
                    }
                    // An arrow opens the previous or next zone's bulletin.
                    val context = LocalContext.current
                    val openZone: (Any?, Long) -> Unit = { type, id ->
                        context.startActivity(LocationForecastMapper.newIntent(context, EntityType.get(type as Int), id))
                    }
                    forecastContent(content, date, units, openZone, openZone) { }
                }
                Section.COMPARATOR -> showForecastDay(content, date, null)
            }
        }
    }
}

