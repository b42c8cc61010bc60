package app.coroutines

import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.VideoSettings
import com.zenvitix.marine.data.network.models.ConfigurationInteractiveMap
import com.zenvitix.marine.data.network.models.ConfigurationVideo
import java.util.Locale

/**
 * Data store transform that writes a loaded configuration into the stored settings: kind 0 the
 * interactive map part into InteractiveMapSettings, kind 1 the video part into VideoSettings.
 */
class ConfigurationUpdate<T>(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val captured: Any?,
) : suspend (T) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(stored: T): T = when (kind) {
        0 -> {
            val configuration = captured as ConfigurationInteractiveMap
            // Fields not set here keep their stored values.
            (stored as InteractiveMapSettings).toBuilder()
                .setIsDebuggable(configuration.isDebuggable)
                .setIsEnable(configuration.isEnable)
                .setVersion(configuration.version)
                .putAllParameters(configuration.parameters)
                .setPickerHideTimeoutSeconds(configuration.picker.duration)
                .setIsPickerInteractionEnabled(configuration.picker.isInteractionEnabled)
                .build() as T
        }
        else -> {
            val configuration = captured as ConfigurationVideo
            val settings = stored as VideoSettings
            val currentCode = settings.subtitleLanguage
            // An empty stored language is unset: it takes the device language only when the
            // configuration turns subtitles on. A chosen language is kept.
            val subtitleCode = if (currentCode.isEmpty()) {
                if (configuration.subtitle) Locale.getDefault().language else ""
            } else {
                currentCode
            }
            settings.toBuilder().setMute(configuration.mute).setSubtitleLanguage(subtitleCode).build() as T
        }
    }
}
