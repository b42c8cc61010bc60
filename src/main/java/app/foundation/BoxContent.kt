package app.foundation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui3.RoutedLambda

/** Box content called with an explicit Composer. */
object BoxContent {

    /**
     * A box with no content, sized by [modifier] (bit 0 of [default] set: the plain Modifier). app.ui3.RoutedLambda
     * variant 6 restarts it with its default mask.
     */
    @JvmStatic
    fun Content(changed: Int, default: Int, modifier: Modifier?, composer: Composer) {
        composer.startRestartGroup(-1704431914)
        var dirty = changed
        if ((default and 1) != 0) {
            dirty = dirty or 6
        } else if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        val given = if ((default and 1) != 0) Modifier else modifier ?: Modifier
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { Box(given) }
        }
        composer.endRestartGroup()?.updateScope(RoutedLambda(given, 0, default, 6) as (Composer, Int) -> Unit)
    }
}
