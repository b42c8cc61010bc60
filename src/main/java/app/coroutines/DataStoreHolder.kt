package app.coroutines

import androidx.datastore.core.DataStore
import app.units.WeatherUnit
import com.zenvitix.marine.ApplicationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the data store that SettingsUpdateJob writes unit settings through.
 */
class DataStoreHolder(val dataStore: DataStore<ApplicationData>, kind: Int) {
    // Each unit flow maps the stored unit id; 0 means unset and gives the default unit's id.
    val getAngleUnit: Flow<WeatherUnit> = dataStore.data.map { unitOf(it.unitDirectionId, 20) }
    val getDistanceUnit: Flow<WeatherUnit> = dataStore.data.map { unitOf(it.unitDistanceId, 5) }
    val getCoordinateFormat: Flow<WeatherUnit> = dataStore.data.map { unitOf(it.unitGpsId, 25) }
    val getAltitudeUnit: Flow<WeatherUnit> = dataStore.data.map { unitOf(it.unitHeightId, 5) }
    val getSpeedUnit: Flow<WeatherUnit> = dataStore.data.map { unitOf(it.unitSpeedId, 8) }
    val getTemperatureUnit: Flow<WeatherUnit> = dataStore.data.map { unitOf(it.unitTemperatureId, 2) }

    private fun unitOf(storedId: Int, defaultId: Int): WeatherUnit =
        WeatherUnit.fromCode(if (storedId == 0) defaultId else storedId)
}
