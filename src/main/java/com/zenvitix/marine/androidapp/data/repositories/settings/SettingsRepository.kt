/*
 * Declares how remote settings are fetched and how the locally stored interactive map settings are
 * observed and updated.
 */
package com.zenvitix.marine.androidapp.data.repositories.settings

import com.zenvitix.marine.InteractiveMapSettings
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    val mapConfiguration: Flow<InteractiveMapSettings>
    suspend fun getSettings(): SettingsResult
    suspend fun saveMapLastLocation(latitude: Double, longitude: Double, zoom: Int)
}
