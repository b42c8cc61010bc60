/*
 * Draws a weather cell on a Composer the caller passes in. TemperatureWithNebulosity runs its Row
 * through invokeComposable, so the Row and the item renderers compose on that Composer.
 */
package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.generated.ItemRenderers
import app.compose.invokeComposable
import weather.Temperature
import weather.UnitDisplayConfiguration
import weather.legend.WeatherNebulosity

/** Weather cells called with an explicit Composer. */
object WeatherViews {
    /** The nebulosity icon beside the temperature, written in the configuration's temperature unit. */
    @JvmStatic
    fun TemperatureWithNebulosity(
        modifier: Modifier,
        temperature: Temperature,
        nebulosity: WeatherNebulosity,
        units: UnitDisplayConfiguration,
        composer: Composer,
        changed: Int
    ) {
        // invokeComposable hands this block the passed composer, so currentComposer inside it
        // refers to that same composer.
        composer.invokeComposable {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // The icon is drawn first, so it sits left of the temperature, and the Row centres
                // both vertically.
                ItemRenderers.NebulosityItem(Modifier, nebulosity, currentComposer, 0)
                com.bumptech.glide.e_2.g(Modifier, temperature.global, units.temperature, currentComposer, 0)
            }
        }
    }
}
