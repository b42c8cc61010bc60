package app.image

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.bulletin2.bulletinContent
import app.compose.invokeComposable
import app.enumswitch.Tides
import weather.Day
import weather.Forecast2
import weather.TideEntry

/**
 * Items of the tabbed bulletin's list (LazyColumnContentLambda kind 1). [kind] 2: the day's tides card ([first]
 * holds the tides, [second] the forecast); its button gives [callback] the place's tides entry. [kind] 3: the
 * compact bulletin ([first] holds the forecast, [second] the chosen day): the hourly panel on that day.
 */
class BulletinItemLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val second: Any?,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            2 -> {
                val location = (second as Forecast2).location
                val onTides = { callback(TideEntry(location.type, location.id, location.name, location.underName)); Unit }
                com.bumptech.glide.d_2.TidesCard(Modifier, first as Tides, onTides, composer, 0, 0)
            }
            else -> {
                val forecast = first as Forecast2
                val day = second as Day
                composer.invokeComposable {
                    bulletinContent(forecast.bulletin, forecast.location.timezone, day.daily.date, forecast.configuration.unitDisplay, true) { }
                }
            }
        }
    }
}
