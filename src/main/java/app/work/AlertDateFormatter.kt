package app.work

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import app.ui3.LayoutLambda
import androidx.compose.ui.Modifier
import app.timeline.TimelineContentLambda
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.Timeline
import com.eldetra.component.map.ui.map.settings.timeline.MapTimeline
import java.time.LocalDateTime

/**
 * The base of the ad SDK's tracker requests (adview.ActionCallback: the URL to fetch and what to do with its result) and,
 * merged into the same class, the date texts of the alert screens, called with an explicit Composer.
 */
abstract class AlertDateFormatter(@Suppress("UNUSED_PARAMETER") flags: Int) {

    /** The URL this request fetches. */
    abstract fun getUrl(): String?

    /** Handles the fetch's [result] (null when there was none). */
    abstract fun onFinished(result: util.TrackerResult?)

    companion object {

        /** A date text of the alert screens: [label] in the theme's small body style. */
        @JvmStatic
        fun renderDateText(modifier: androidx.compose.ui.Modifier, label: String, composer: Composer, changed: Int) {
            composer.startReplaceGroup(1153316734)
            composer.invokeComposable { Text(label, modifier, style = androidx.compose.material3.MaterialTheme.typography.bodySmall) }
            composer.endReplaceGroup()
        }

        /** The alert's dates, one per line, in [color] (a packed Color value). */
        @JvmStatic
        fun AlertDates(dates: List<*>, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1454861873)
            val dirty = changed or (if (composer.changed(dates) or composer.changed(color)) 4 else 2)
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.invokeComposable {
                    Column {
                        for (date in dates) {
                            Text(date.toString(), color = Color(color.toULong()))
                        }
                    }
                }
            }
            composer.endRestartGroup()?.updateScope(LayoutLambda(dates, changed, color) as (Composer, Int) -> Unit)
        }

        /**
         * The map's timeline: the dates of [timeline] within [provider]'s range; a scrolled or played date is reported to
         * [onChanged] as (date, isPlaying, isLoading). [premium], [date] and [timestamp] are the caller's state of the same
         * timeline (the premium zone, the shown date, its epoch time), kept for the restart.
         */
        @JvmStatic
        fun TimelineContent(
            modifier: Modifier, timeline: Timeline, provider: Provider?, premium: Boolean, date: LocalDateTime,
            timestamp: Long, onChanged: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-1213414017)
            val dirty = changed or (if (composer.changed(timeline) || composer.changed(provider)) 4 else 2)
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.invokeComposable {
                    MapTimeline(modifier, timeline, provider) { newDate, isPlaying -> onChanged.invoke(newDate, isPlaying, false) }
                }
            }
            composer.endRestartGroup()?.updateScope(
                TimelineContentLambda(modifier, timeline, provider, premium, date, timestamp, onChanged, changed)
                    as (Composer, Int) -> Unit
            )
        }
    }
}
