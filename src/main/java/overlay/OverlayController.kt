package overlay

import androidx.compose.runtime.Composer

/** What a box draws over its content (a tooltip, a popup); it calls [onDismiss] when it is closed. */
interface OverlayController {
    fun render(onDismiss: Function0<*>, composer: Composer, changed: Int)
}
