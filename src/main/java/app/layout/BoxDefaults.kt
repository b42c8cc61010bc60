package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui3.RoutedLambda

/** Box composables called with an explicit Composer. */
object BoxDefaults {

    /** An empty box that takes the room its [modifier] gives (app.ui3.RoutedLambda variant 4 restarts it). */
    @JvmStatic
    fun EmptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1207457418)
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { Box(modifier) }
        }
        composer.endRestartGroup()?.updateScope(RoutedLambda(modifier, changed, changed, 4) as (Composer, Int) -> Unit)
    }
}
