/*
 * Supplies the tides button's label as row content, shared through one instance.
 */
package app.defaults

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

/** The label of the tides card's navigate button ([DefaultsHolder.content]): "See the tides". */
class TidesNavigateButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When changed masked by 17 is exactly 16 and the composer may skip, the label is left as
        // last drawn.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.invokeComposable { Text(stringResource(R.string.consulter_les_marees)) }
    }

    companion object {
        @JvmField
        val instance = TidesNavigateButton()
    }
}
