package app.tracking

import analytics.ScreenEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.elnovel.sdk.Elnovel

/**
 * Second sink of the screen views that ScreenTracker sends to Firebase: the audience counter
 * (Elnovel), counted under the screen's name. Nothing is counted until the application has
 * initialised the counter.
 */
class AnalyticsRepository {
    suspend fun logScreenView(event: ScreenEvent) {
        withContext(Dispatchers.IO) {
            if (Elnovel.isInit()) Elnovel.send(event.screenName)
        }
    }
}
