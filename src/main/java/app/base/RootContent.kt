package app.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The root content of a screen: a container filling the window. */
object RootContent {
    /** Restart entry of the root content on an explicit composer (the changed flags are recomputed by the caller). */
    @JvmStatic
    fun content(changed: Int, composer: Composer) {
        composer.invokeComposable { Root() }
    }

    @Composable
    private fun Root() {
        Box(Modifier.fillMaxSize())
    }
}
