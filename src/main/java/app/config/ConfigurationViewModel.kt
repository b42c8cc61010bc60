package app.config

import androidx.lifecycle.ViewModel
import app.coroutines.ConfigurationRepository

/**
 * Holds the repository only; the class body adds no behaviour.
 */
class ConfigurationViewModel(val configurationRepository: ConfigurationRepository): ViewModel() {

}
