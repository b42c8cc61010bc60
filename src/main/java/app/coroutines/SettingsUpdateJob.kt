package app.coroutines

import app.units.WeatherUnit

/**
 * kind picks the unit field: 0 temperature, 1 wind speed, 2 height, 3 distance, 4 direction, any
 * other value the GPS coordinate format.
 */
class SettingsUpdateJob(
    private val holder: DataStoreHolder,
    private val update: WeatherUnit,
    private val kind: Int,
) {
    /**
     * Returns the data saved by updateData; the other fields are copied through toBuilder.
     */
    suspend fun run(): Any {
        return when (this.kind) {
            0 -> this.holder.dataStore.updateData { data -> data.toBuilder().setUnitTemperatureId(this.update.code).build() }
            1 -> this.holder.dataStore.updateData { data -> data.toBuilder().setUnitSpeedId(this.update.code).build() }
            2 -> this.holder.dataStore.updateData { data -> data.toBuilder().setUnitHeightId(this.update.code).build() }
            3 -> this.holder.dataStore.updateData { data -> data.toBuilder().setUnitDistanceId(this.update.code).build() }
            4 -> this.holder.dataStore.updateData { data -> data.toBuilder().setUnitDirectionId(this.update.code).build() }
            else -> this.holder.dataStore.updateData { data -> data.toBuilder().setUnitGpsId(this.update.code).build() }
        }
    }
}
