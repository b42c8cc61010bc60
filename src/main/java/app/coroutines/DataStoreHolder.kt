/*
 * Exposes six unit settings as cold flows over one ApplicationData store. Each flow, when
 * collected, runs CollectFirstValue with its own selector inside a coroutineScope and emits that
 * one result.
 */
package app.coroutines

import androidx.datastore.core.DataStore
import app.units.WeatherUnit
import com.zenvitix.marine.ApplicationData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DataStoreHolder(val dataStore: DataStore<ApplicationData>, kind: Int) {
    // Each unit is CollectFirstValue's read of the stored unit (selectors 0 to 5, in this order).
    val getAngleUnit: Flow<WeatherUnit?> = unitOf(0)
    val getDistanceUnit: Flow<WeatherUnit?> = unitOf(1)
    val getCoordinateFormat: Flow<WeatherUnit?> = unitOf(2)
    val getAltitudeUnit: Flow<WeatherUnit?> = unitOf(3)
    val getSpeedUnit: Flow<WeatherUnit?> = unitOf(4)
    val getTemperatureUnit: Flow<WeatherUnit?> = unitOf(5)

    /**
     * No value is cached, so every collector starts its own CollectFirstValue run and receives
     * exactly one emission.
     */
    private fun unitOf(selector: Int): Flow<WeatherUnit?> =
        flow { emit(coroutineScope(CollectFirstValue(this@DataStoreHolder, selector))) }
}
