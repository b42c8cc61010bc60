/*
 * Loads the settings once per call and hands them to the UI through LiveData. Each getSettings
 * call starts a coroutine that waits for the repository result and then posts it.
 */
package com.zenvitix.marine.androidapp.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeActivityViewModel @Inject constructor(private val settingsRepository: SettingsRepository): ViewModel() {

    private val _settingsState: MutableLiveData<SettingsResult> = MutableLiveData()
    val settingsState: MutableLiveData<SettingsResult> = _settingsState

    fun getSettings() {
        // The coroutine is cancelled when the ViewModel is cleared, so a result that arrives after
        // that is never posted.
        viewModelScope.launch {
            val result = settingsRepository.getSettings()
           // postValue delivers on the main thread; if several results are posted before delivery,
           // observers see only the latest.
           _settingsState.postValue(result)
        }
    }
}
