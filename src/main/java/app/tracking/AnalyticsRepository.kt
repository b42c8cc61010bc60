package app.tracking

import analytics.ScreenEvent
import app.coroutines.ConfigurationRepository
import net.elnovel.sdk.Elnovel

/**
 * Forwards the app's screen views to the audience counter (Elnovel) when the loaded configuration
 * turns it on. Firebase gets the screen views from ScreenTracker itself.
 */
class AnalyticsRepository(private val configurationRepository: ConfigurationRepository) {

    /**
     * The page is the screen's levels joined by "::" (level1::level2::level3), absent levels left
     * out. Nothing is sent while Elnovel is off or not initialised.
     */
    suspend fun logScreenView(event: ScreenEvent) {
        if (!configurationRepository.analyticsStateView.value.isElnovelActive) return
        if (!Elnovel.isInit()) return
        val page = listOfNotNull(event.level1, event.level2, event.level3).joinToString("::")
        Elnovel.send(page)
    }
}
