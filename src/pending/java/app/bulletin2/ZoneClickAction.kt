package app.bulletin2

import androidx.lifecycle.viewModelScope
import java.time.LocalTime
import kotlinx.coroutines.launch
import weather.ZoneNavigation
import app.bulletin.ScheduledTask
import app.bulletin.ScheduledViewModel

/**
 * Runs one of two actions picked by kind: 0 and 1 pass the zone of target and value to callback,
 * any other kind treats callback as a ScheduledViewModel and target as the task tag.
 */
class ZoneClickAction(
    val callback: Any,
    val target: Any,
    val value: Long,
    val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (callback as (Any?, Long) -> Unit)((target as ZoneNavigation).zone, value)
            1 -> (callback as (Any?, Long) -> Unit)((target as ZoneNavigation).zone, value)
            else -> {
                val viewModel = callback as ScheduledViewModel
                val tag = target as String
                val lastRunTime = viewModel.lastRunTime
                // Launch at most once per hour of the day
                if (lastRunTime == null || lastRunTime.hour != LocalTime.now().hour) {
                    // Set before launching so that a second click in the same hour does nothing,
                    // even if the task has not started yet.
                    viewModel.lastRunTime = LocalTime.now()
                    viewModel.viewModelScope.launch(block = ScheduledTask(viewModel, tag, value, null))
                }
            }
        }
    }
}
