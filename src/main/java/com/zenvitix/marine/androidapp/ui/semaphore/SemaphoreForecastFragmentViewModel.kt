/*
 * Turns the map-configuration flow from the settings repository into LiveData for the semaphore
 * forecast screen, so observers get every new settings value. Collection uses the view model's
 * coroutine context and stops when the view model is cleared.
 */
package com.zenvitix.marine.androidapp.ui.semaphore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository
import javax.inject.Inject

class SemaphoreForecastFragmentViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : ViewModel() {
    val mapSettings: LiveData<InteractiveMapSettings> =
        settingsRepository.mapConfiguration.asLiveData(viewModelScope.coroutineContext)
}
