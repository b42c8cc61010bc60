package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.compose.invokeComposable
import app.ui3.IconLambda
import app.ui3.MultiCaseLambda
import weather.UnitDisplayConfiguration
import weather.Wave
import weather.HectoPascal
import weather.legend.LegendCellBase
import weather.legend.WeatherLayer
import app.ui3.ActionLambda

/** Legend composables of the forecast screens, called with an explicit Composer. */
object UiHelper {

    /** The legend of a cell: its value (a pressure) with its unit label, through the unit cell. */
    @JvmStatic
    fun CellLegend(modifier: Modifier, cell: LegendCellBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1062361554)
        androidx.leanback.transition.d_2.n(modifier, cell, HectoPascal::class, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(IconLambda(modifier, cell, changed, 2) as (Composer, Int) -> Unit)
    }

    /** The legend of a layer: its value in its own unit with its unit label, through the unit cell. */
    @JvmStatic
    fun LayerLegend(modifier: Modifier, layer: WeatherLayer, composer: Composer, changed: Int) {
        composer.startRestartGroup(-468297642)
        androidx.leanback.transition.d_2.n(modifier, layer, (layer.value ?: layer)::class, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ActionLambda(modifier, layer, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * A wave as a row of three cells: its direction, its height and its maximum height, each converted to the unit
     * that [units] gives its family; [emphasized] writes them with their unit labels. [position] is the row's place
     * in its list (the row looks the same at every place).
     */
    @JvmStatic
    fun WaveRow(modifier: Modifier, wave: Wave, position: Int, units: UnitDisplayConfiguration, emphasized: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(1733466091)
        composer.invokeComposable {
            Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                androidx.leanback.transition.d_2.n(Modifier, wave.direction, units.direction, emphasized, null, null, currentComposer, 0, 0x30)
                androidx.leanback.transition.d_2.n(Modifier, wave.height, units.height, emphasized, null, null, currentComposer, 0, 0x30)
                androidx.leanback.transition.d_2.n(Modifier, wave.maxHeight, units.height, emphasized, null, null, currentComposer, 0, 0x30)
            }
        }
        composer.endRestartGroup()?.updateScope(MultiCaseLambda(modifier, wave, position, units, emphasized, changed) as (Composer, Int) -> Unit)
    }
}
