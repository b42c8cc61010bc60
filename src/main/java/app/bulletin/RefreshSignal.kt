package app.bulletin

/**
 * The state LocationDetailViewModel's UI state flow starts with and ForecastsLoader emits when a load
 * starts (the screen shows no forecast body meanwhile).
 */
object RefreshSignal : ForecastState()
