package app.effects

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * What an effect of app.dispatch.ActionHandler leaves to undo when it leaves the composition: kind 6 is the search
 * screen's pre-draw listener ([first] the view, [second] the listener added to it), removed again on dispose.
 */
class ProducerPair(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> (first as View).viewTreeObserver.removeOnPreDrawListener(second as ViewTreeObserver.OnPreDrawListener)
        }
    }
}
