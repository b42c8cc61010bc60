/*
 * Fetches settings from the API, saves the interactive map flags and version into the DataStore,
 * and reports the outcome as a SettingsResult. mapConfiguration exposes that same DataStore, so
 * observers see every write. Both writers copy the stored value through builders, so fields they
 * leave unset keep their stored values.
 */
package com.zenvitix.marine.androidapp.data.repositories.settings

import androidx.datastore.core.DataStore
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.data.network.McmApi
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SettingsRepositoryImpl
@Inject
constructor(
    private val appVersion: String,
    private val osVersion: String,
    private val mapConfigurationDataStore: DataStore<InteractiveMapSettings>,
    private val api: McmApi,
) : SettingsRepository {

    override val mapConfiguration: Flow<InteractiveMapSettings> = mapConfigurationDataStore.data

    override suspend fun getSettings(): SettingsResult {
        // A null body or null content returns Error before anything is written; exceptions from
        // the call are not caught here.
        val response = api.getSettings(appVersion, osVersion).body() ?: return SettingsResult.Error
        val content = response.content ?: return SettingsResult.Error
        val interactiveMap = content.interactiveMap

        mapConfigurationDataStore.updateData {
            it
                .toBuilder()
                .setIsDebuggable(interactiveMap.isDebuggable)
                .setIsEnable(interactiveMap.isEnable)
                .setVersion(interactiveMap.version)
                .build()
        }
        val version = content.version
        // NewVersion is returned only when the response carries a version, and the map flags are
        // already saved by then.
        return if (version != null) SettingsResult.NewVersion(version) else SettingsResult.Complete
    }

    override suspend fun saveMapLastLocation(latitude: Double, longitude: Double, zoom: Int) {
        // Zoom is stored as a float, so 12 becomes 12.0f; other wind-wave context fields are kept.
        mapConfigurationDataStore.updateData {
            it
                .toBuilder()
                .setWindWaveContext(it.windWaveContext.toBuilder().setZoom(zoom.toFloat())
                .setCoordinates(
                    it.windWaveContext.coordinates
                        .toBuilder()
                        .setLatitude(latitude)
                        .setLongitude(longitude)
                        .build()
                ).build())
                .build()
        }
    }
}
