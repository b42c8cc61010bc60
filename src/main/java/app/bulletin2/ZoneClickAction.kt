package app.bulletin2

import androidx.lifecycle.viewModelScope
import java.time.LocalTime
import kotlinx.coroutines.launch
import weather.Inshore
import app.bulletin.refresh
import app.bulletin.LocationDetailViewModel

/**
 * Runs one of two actions picked by kind: 0 and 1 pass the zone of target and value to callback,
 * any other kind treats callback as a LocationDetailViewModel and target as the task tag.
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
            0 -> (callback as (Any?, Long) -> Unit)((target as Inshore).type, value)
            1 -> (callback as (Any?, Long) -> Unit)((target as Inshore).type, value)
            else -> {
                val viewModel = callback as LocationDetailViewModel
                val tag = target as String
                val lastRunTime = viewModel.time
                // Launch at most once per hour of the day
                if (lastRunTime == null || lastRunTime.hour != LocalTime.now().hour) {
                    // Set before launching so that a second click in the same hour does nothing,
                    // even if the task has not started yet.
                    viewModel.time = LocalTime.now()
                    viewModel.refresh(tag, value)
                }
            }
        }
    }
}
