package weather

import java.time.LocalTime

/**
 * One hour row of a forecast table: its local [time], whether it is [isDay] (the forecast's daylight flag) and the
 * cells of each forecast model by model id (the hourly bulletin has one model, key 0).
 */
data class HourForecast(val time: LocalTime, val isDay: Boolean, val values: Map<Long?, List<Any>>)
