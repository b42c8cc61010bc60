package app.config

import androidx.lifecycle.j1_2
import app.coroutines.ConfigurationRepository

/**
 * Holds the repository only; the class body adds no behaviour.
 */
class ConfigurationViewModel(val configurationRepository: ConfigurationRepository): j1_2() {

}
