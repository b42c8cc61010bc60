package weather.viewmodel

import androidx.lifecycle.ViewModel
import app.continuation2.ReferenceContentViewModel

/**
 * ViewModel for weather reference content.
 */
class WeatherReferenceStateViewModel(
    private val weatherReferenceRepository: ReferenceContentViewModel
) : ViewModel() {
    /** The reference content (colour scales) the day comparison reads (albenix.CompareLocationSnapFragment). */
    val repository: ReferenceContentViewModel get() = weatherReferenceRepository
}
