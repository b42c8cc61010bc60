package shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * Fixed composable contents that the app's composables hand to library slots. Kind 17 is the go-to-top button's
 * content: an upward arrow.
 */
class IndexedLambdas(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            17 -> if ((changed and 0x11) != 16 || !composer.skipping) {
                composer.invokeComposable { Icon(Icons.Filled.ArrowUpward, contentDescription = null) }
            } else {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalStateException("no content under kind $kind")
        }
    }
}
