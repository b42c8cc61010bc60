package app.bulletin

/**
 * The value LocationDetailViewModel's UI state flow carries: emitting it (ForecastsLoader) tells the
 * screen to read the view model's data again.
 */
object RefreshSignal
