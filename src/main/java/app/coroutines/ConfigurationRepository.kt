package app.coroutines

import android.os.Build
import androidx.datastore.core.DataStore
import app.analytics.AnalyticsState
import app.continuation.UserRepository
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.VideoSettings
import com.zenvitix.marine.data.network.models.ConfigurationContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ConfigurationRepository(
    private val generalStore: DataStore<*>,
    private val interactiveMapStore: DataStore<InteractiveMapSettings>,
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

        interactiveMapStore.updateData(ConfigurationUpdate(0, null, config.interactiveMap))
        // Video settings are only written when the configuration carries them; otherwise the
        // stored ones are kept.
        config.video?.let { videoStore.updateData(ConfigurationUpdate(1, null, it)) }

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
}
