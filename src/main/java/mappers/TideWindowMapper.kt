package mappers

import app.enumswitch.Couple
import app.enumswitch.Slack
import app.enumswitch.TideType
import com.zenvitix.marine.data.network.models.locations.tides.Tide
import weather.Meters

/**
 * Turns a window of a day's sorted tides (LocationForecastMapper cuts them in pairs with kind 28; the last window may
 * hold one tide) into a Couple: each tide a Slack (time, height in meters, high or low), with the coefficient of the
 * first tide of the window that has one.
 */
class TideWindowMapper(val kind: Int) : (List<Tide>) -> Couple {
    override fun invoke(window: List<Tide>): Couple =
        Couple(slack(window[0]), window.getOrNull(1)?.let(::slack), window.firstNotNullOfOrNull { it.coef })

    private fun slack(tide: Tide): Slack =
        Slack(tide.datetime, Meters(tide.height), if (tide.highTide) TideType.HIGH else TideType.LOW)
}
