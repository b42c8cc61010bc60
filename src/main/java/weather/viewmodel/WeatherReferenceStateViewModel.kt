package weather.viewmodel

import androidx.lifecycle.ViewModel
import app.continuation2.ReferenceContentViewModel

/**
 * ViewModel for weather reference content.
 */
class WeatherReferenceStateViewModel(
    private val weatherReferenceRepository: ReferenceContentViewModel
) : ViewModel()
