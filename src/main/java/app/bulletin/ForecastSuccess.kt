package app.bulletin

import weather.Forecast2 as Forecast

data class ForecastSuccess(val forecast: Forecast) : ForecastState() {
    /**
     * Prints as Success(forecast=...) rather than using the class name.
     */
    override fun toString(): String = "Success(forecast=$forecast)"
}
