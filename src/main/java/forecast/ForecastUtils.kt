/*
 * Draws a forecast's card inside a restart group, so Compose can rerun it alone when its inputs
 * change. The card shows the location name and an optional under-name, and a tap hands the whole
 * forecast to the callback while clickable is true.
 */
package forecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.content.FlagComposableLambda
import weather.Forecast2

/** Forecast composables called with an explicit Composer. */
object ForecastUtils {

    /**
     * A forecast's card: the place's name and, under it, its under-name; when [clickable], a tap gives
     * [onDetailsClick] the forecast. app.content.FlagComposableLambda case 2 restarts it.
     */
    @JvmStatic
    fun WeatherForecastItem(modifier: Modifier, forecast: Forecast2, clickable: Boolean, onDetailsClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        // This key marks the group among the composer's restart groups and must pair with the
        // endRestartGroup call below.
        composer.startRestartGroup(-1733620287)
        composer.invokeComposable {
            Card(modifier.fillMaxWidth().clickable(enabled = clickable) { onDetailsClick(forecast) }) {
                Column(Modifier.padding(16.dp)) {
                    Text(forecast.location.name, style = MaterialTheme.typography.titleMedium)
                    // An empty under-name draws no second line rather than a blank one.
                    if (forecast.location.underName.isNotEmpty()) {
                        Text(forecast.location.underName, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        // endRestartGroup gives null when nothing here needs a rerun; otherwise the scope reruns
        // through FlagComposableLambda with these same arguments.
        composer.endRestartGroup()?.updateScope(FlagComposableLambda(modifier, forecast, clickable, onDetailsClick, changed, 2) as (Composer, Int) -> Unit)
    }
}
