/*
 * Writes one WeatherUnit code into the stored ApplicationData, and kind chooses the field: 0
 * temperature, 1 wind, 2 wave height, 3 distance, 4 pressure, and any other value precipitation.
 * Each branch builds a changed copy inside DataStore.updateData, which applies the change as one
 * read-modify-write and returns the new data.
 */
package app.coroutines

import app.units.WeatherUnit

class SettingsUpdateJob(
    private val holder: DataStoreHolder,
    private val update: WeatherUnit,
    private val kind: Int,
) {
    suspend fun run(): Any {
        return when (this.kind) {
            0 -> this.holder.dataStore.updateData { data -> data.toBuilder().setTemperatureUnit(this.update.code).build() }
            1 -> this.holder.dataStore.updateData { data -> data.toBuilder().setWindUnit(this.update.code).build() }
            2 -> this.holder.dataStore.updateData { data -> data.toBuilder().setWaveHeightUnit(this.update.code).build() }
            3 -> this.holder.dataStore.updateData { data -> data.toBuilder().setDistanceUnit(this.update.code).build() }
            4 -> this.holder.dataStore.updateData { data -> data.toBuilder().setPressureUnit(this.update.code).build() }
            else -> this.holder.dataStore.updateData { data -> data.toBuilder().setPrecipitationUnit(this.update.code).build() }
        }
    }
}
