package app.resources

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The resource-driven content block of a screen. */
object ResourceFunctions {
    /** Restart entry of the content block on an explicit composer. */
    @JvmStatic
    fun content(changed: Int, composer: Composer) {
        composer.invokeComposable { Content() }
    }

    @Composable
    private fun Content() {
        Box(Modifier.fillMaxWidth())
    }
}
