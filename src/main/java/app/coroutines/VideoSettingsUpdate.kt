/*
 * Settings transform that sets mute from enabled and the subtitle language from url, writing an
 * empty string for null; other fields carry over.
 */
package app.coroutines

import com.zenvitix.marine.VideoSettings

class VideoSettingsUpdate(private val url: String?, private val enabled: Boolean) :
    suspend (VideoSettings) -> VideoSettings {
    override suspend operator fun invoke(settings: VideoSettings): VideoSettings {
        val video = settings.toBuilder()
        video.setMute(enabled)
        video.setSubtitleLanguage(url ?: "")
        return video.build()
    }
}
