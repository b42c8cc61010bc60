/*
 * Success state holding the loaded Forecast2, printed as Success(forecast=...).
 */
package app.bulletin

import weather.Forecast2

data class ForecastSuccess(val forecast: Forecast2) : ForecastState() {
    override fun toString(): String = "Success(forecast=$forecast)"
}
