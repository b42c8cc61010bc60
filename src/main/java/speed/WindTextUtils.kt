package speed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.ItemPairInvoker
import kotlin.reflect.KClass
import weather.legend.TimedValue

/** Wind texts of the forecast cells, called with an explicit Composer. */
object WindTextUtils {

    /** The item's value converted to [unit] and written with its unit label (the unit cell in its long format). */
    @JvmStatic
    fun showWindSpeedText(modifier: Modifier, item: TimedValue, unit: KClass<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1391562436)
        androidx.leanback.transition.d_2.n(modifier, item, unit, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ItemPairInvoker(modifier, item, unit, changed, 0) as (Composer, Int) -> Unit)
    }
}
