package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.IconLambda
import weather.HectoPascal
import weather.legend.LegendCellBase

/** Legend composables of the forecast screens, called with an explicit Composer. */
object UiHelper {

    /** The legend of a cell: its value (a pressure) with its unit label, through the unit cell. */
    @JvmStatic
    fun CellLegend(modifier: Modifier, cell: LegendCellBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1062361554)
        androidx.leanback.transition.d_2.n(modifier, cell, HectoPascal::class, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(IconLambda(modifier, cell, changed, 2) as (Composer, Int) -> Unit)
    }
}
