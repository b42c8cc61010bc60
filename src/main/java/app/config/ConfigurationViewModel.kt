package app.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ConfigurationRepository
import kotlinx.coroutines.launch
import vs.PlayerSettings

/**
 * Holds the repository; the video player stores the viewer's subtitle choice through it.
 */
class ConfigurationViewModel(val configurationRepository: ConfigurationRepository): ViewModel() {

    /** The player's subtitle choice (shown or not, language), kept for the next videos. */
    fun onEvent(settings: PlayerSettings) {
        viewModelScope.launch { configurationRepository.updateVideoSettings(settings) }
    }
}
