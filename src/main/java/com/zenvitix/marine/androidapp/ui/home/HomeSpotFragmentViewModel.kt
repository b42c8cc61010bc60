/*
 * Exposes the repository's map configuration stream to the spot fragment as LiveData, so the
 * fragment can observe it with its own lifecycle.
 */
package com.zenvitix.marine.androidapp.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository
import javax.inject.Inject

class HomeSpotFragmentViewModel @Inject constructor(settingsRepository: SettingsRepository) : ViewModel() {
  /**
   * asLiveData collects the flow only while there are active observers, and stops a few seconds
   * after the last one leaves.
   */
  val mapSettings: LiveData<InteractiveMapSettings> =
    settingsRepository.mapConfiguration.asLiveData(viewModelScope.coroutineContext)
}
