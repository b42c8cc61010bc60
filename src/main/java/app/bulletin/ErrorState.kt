package app.bulletin

/**
 * The state ForecastsLoader emits when the location or one of the required forecasts (legend, daily, hourly)
 * could not be loaded; the screen then shows no forecast body.
 */
object ErrorState : ForecastState() {
    override fun toString(): String = "Error"
}
