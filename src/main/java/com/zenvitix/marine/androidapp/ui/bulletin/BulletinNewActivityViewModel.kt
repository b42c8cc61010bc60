/*
 * Exposes the settings repository's map configuration to views as observable LiveData.
 */
package com.zenvitix.marine.androidapp.ui.bulletin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository

import javax.inject.Inject

class BulletinNewActivityViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * The flow is collected in the view model's coroutine context and only while this LiveData has
     * active observers.
     */
    val mapSettings: LiveData<InteractiveMapSettings> = settingsRepository.mapConfiguration.asLiveData(viewModelScope.coroutineContext)

}
