package app.coroutines

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.analytics.AnalyticsState
import app.continuation.UserRepository
import app.coroutines.SuspendTask
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.VideoSettings
import com.zenvitix.marine.data.network.models.ConfigurationContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import vs.PlayerSettings

class ConfigurationRepository(
    val generalStore: DataStore<Preferences>,
    val interactiveMapStore: DataStore<InteractiveMapSettings>,
    private val videoStore: DataStore<VideoSettings>,
    private val service: UserRepository,
) {
    val interactiveMapFlow = interactiveMapStore.data
    val settingsFlow = generalStore.data
    val videoFlow = videoStore.data

    /**
     * All three flags stay false until a configuration has been loaded.
     */
    private val analyticsState: MutableStateFlow<AnalyticsState> = MutableStateFlow(
        AnalyticsState(false, false, false)
    )
    val analyticsStateView = analyticsState

    /**
     * Returns ConfigUnavailable when the fetch yields null, leaving both stores and the analytics
     * state untouched; otherwise returns ConfigResult.
     */
    suspend fun loadSettings(): Any {
        val config: ConfigurationContent? = service.service.fetchConfiguration("6.6.3", Build.VERSION.RELEASE)
        config ?: return ConfigUnavailable

        interactiveMapStore.updateData(SuspendTask(0, null, config.interactiveMap) as suspend (InteractiveMapSettings) -> InteractiveMapSettings)
        // Video settings are only written when the configuration carries them; otherwise the
        // stored ones are kept.
        config.video?.let { videoStore.updateData(SuspendTask(1, null, it) as suspend (VideoSettings) -> VideoSettings) }

        val analyticsState = AnalyticsState(
            config.isAnalyticsActive,
            config.isAnalyticsNcActive,
            config.isElnovelActive
        )
        // Emitted only after the interactive map store has been updated.
        this@ConfigurationRepository.analyticsState.emit(analyticsState)
        val popupPaywallActive = config.isPopupPaywallActive
        val version = config.version
        // Waits until the video settings have been read.
        videoStore.data.first()
        return ConfigResult(popupPaywallActive, version)
    }

    /**
     * Stores the viewer's subtitle choice: shown or not, and its language (none is written as "").
     */
    suspend fun updateVideoSettings(settings: PlayerSettings) {
        videoStore.updateData(VideoSettingsUpdate(settings.language, settings.subtitle))
    }

    /**
     * Run at each start, before the version check: the first start's time is written once and
     * kept afterwards.
     */
    suspend fun initializeConfiguration() {
        generalStore.edit { pref ->
            if (pref[firstLaunchKey] == null) pref[firstLaunchKey] = System.currentTimeMillis()
        }
    }

    /**
     * Cards the user closed on the home screen show again after each start.
     */
    suspend fun resetHomeConfigurationCards() {
        generalStore.edit { pref -> pref.remove(homeCardsClosedKey) }
    }

    /**
     * Run last at each start: the rating prompt counts its delay from this time.
     */
    suspend fun updateRatingDate() {
        generalStore.edit { pref -> pref[ratingDateKey] = System.currentTimeMillis() }
    }

    companion object {
        /** Whether the Fenteno paywall may pop up; the splash stores its eligibility check here. */
        val paywallEnabledKey = booleanPreferencesKey("paywall_enabled")
        val firstLaunchKey = longPreferencesKey("first_launch_date")
        val homeCardsClosedKey = stringSetPreferencesKey("home_cards_closed")
        val ratingDateKey = longPreferencesKey("rating_date")
    }
}
