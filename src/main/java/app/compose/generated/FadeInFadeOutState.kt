package app.compose.generated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import kotlinx.coroutines.CoroutineScope

/**
 * The state of a snackbar host that fades its snackbars in and out (ContentLambda kind 1 draws one of its items):
 * the snackbar shown now, the snackbars still on screen (the current one and those fading out) and the scope to
 * recompose once one of them has faded out.
 */
class FadeInFadeOutState {
    var currentKey: SnackbarData? = null
    val items: MutableList<SnackbarData> = mutableListOf()
    var scope: RecomposeScope? = null

    /** An item has finished its animation: one that is no longer the current snackbar leaves the host. */
    fun onItemHidden(item: SnackbarData) {
        if (item != currentKey) {
            items.removeAll { it == item }
            scope?.invalidate()
        }
    }

    companion object {
        /** Fades [alpha] to 1 when [visible] (to 0 otherwise) with [spec], then calls [onFinished]. */
        @JvmStatic
        fun alphaEffect(alpha: Animatable<Float, *>, visible: Boolean, spec: AnimationSpec<Float>, onFinished: () -> Unit): suspend CoroutineScope.() -> Unit = {
            alpha.animateTo(if (visible) 1f else 0f, spec)
            onFinished()
        }

        /** Scales [scale] to 1 when [visible] (to 0.8 otherwise) with [spec]. */
        @JvmStatic
        fun scaleEffect(scale: Animatable<Float, *>, visible: Boolean, spec: AnimationSpec<Float>): suspend CoroutineScope.() -> Unit = {
            scale.animateTo(if (visible) 1f else 0.8f, spec)
        }

        /** A visible snackbar is a polite live region titled [label]; every snackbar can be dismissed. */
        @JvmStatic
        fun semantics(visible: Boolean, label: String, item: SnackbarData): SemanticsPropertyReceiver.() -> Unit = {
            if (visible) {
                liveRegion = LiveRegionMode.Polite
                paneTitle = label
            }
            dismiss {
                item.dismiss()
                true
            }
        }
    }
}
