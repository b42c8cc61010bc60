package app.bulletin

/**
 * State of the location forecast screen; ForecastSuccess carries the built forecast.
 */
sealed class ForecastState
