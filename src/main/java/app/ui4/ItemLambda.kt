package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ephemeris.Ephemeris

/** An item of the tabbed bulletin's list (LazyColumnContentLambda kind 1, [kind] 5): the day's [ephemeris] card. */
class ItemLambda(@JvmField val ephemeris: Any?, @JvmField val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.leanback.transition.d_2.f(Modifier, ephemeris as Ephemeris, composer, 0)
        }
    }
}
