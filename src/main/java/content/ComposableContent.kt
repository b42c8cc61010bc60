package content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.AddAlert
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Fixed contents that screens hand to slots of their scaffold. Kind 12 is the top bar's back arrow. */
class ComposableContent(private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            12 -> if ((changed and 3) != 2 || !composer.skipping) {
                composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            } else {
                composer.skipToGroupEnd()
            }
            // Kind 11: the alert-spot screen's button icon (add an alert).
            11 -> if ((changed and 3) != 2 || !composer.skipping) {
                composer.invokeComposable { Icon(androidx.compose.material.icons.Icons.Filled.AddAlert, contentDescription = null) }
            } else {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalStateException("no content under kind $kind")
        }
    }
}
