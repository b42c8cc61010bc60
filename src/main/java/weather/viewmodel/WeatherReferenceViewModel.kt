package weather.viewmodel

import androidx.lifecycle.ViewModel
import app.continuation2.ReferenceContentViewModel

/**
 * ViewModel for weather reference content.
 */
class WeatherReferenceViewModel(
    private val weatherReferenceRepository: ReferenceContentViewModel
) : ViewModel() {
    /** The reference content (colour scales) the comparison screens read (CompareLocationDetailActivity). */
    val repository: ReferenceContentViewModel get() = weatherReferenceRepository
}
