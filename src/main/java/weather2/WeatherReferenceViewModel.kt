/*
 * Exposes the configuration repository's interactiveMapFlow as LiveData, collected on the
 * viewModelScope context so that collection ends when the ViewModel is cleared.
 */
package weather2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.ConfigurationRepository
import app.continuation2.ReferenceContentViewModel

class WeatherReferenceViewModel(
  configurationRepository: ConfigurationRepository,
  val weatherReferenceRepository: ReferenceContentViewModel
) : ViewModel() {

  val referenceState = configurationRepository
    .interactiveMapFlow
    .asLiveData(viewModelScope.coroutineContext)
}
