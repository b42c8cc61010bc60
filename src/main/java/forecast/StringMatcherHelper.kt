package forecast

import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast

/**
 * Picks the value of a forecast that [app.weather.utils.groupMaxByDay] and groupMinByDay compare (a wind speed, a
 * swell height, ...): each day keeps the forecasts that share its largest (or smallest) value.
 */
fun interface StringMatcherHelper {
    fun valueFor(forecast: Forecast): Double
}
