package weather

/**
 * Forecast table data: the [legend] with its categories, the [model] list and the [entries].
 */
data class ForecastModel2(val legend: Legend2, val model: List<*>, val entries: Map<*, *>)
