// Stand-in for the paywall SDK's presentation view (io.fenteno.views.presentation.PLYPresentationView),
// which no registry serves: the container a presentation's content is built into, and the members the
// app calls. b is the SDK's action callback: it runs the given action and answers Unit.
// purgeViewModelState: the stand-in keeps no view-model state, so there is nothing to purge.
package io.fenteno.views.presentation

import android.content.Context
import android.widget.FrameLayout

class PLYPresentationView(context: Context) : FrameLayout(context) {

    fun purgeViewModelState() {
    }

    companion object {
        /** A header button's click: the stand-in shows no presentation, so there is nothing to close or restore. */
        @JvmStatic
        fun h(view: PLYPresentationView, button: io.fenteno.models.HeaderButton, clicked: android.view.View) {
        }

        @JvmStatic
        fun b(action: Function0<*>): Any {
            action.invoke()
            return Unit
        }
    }
}
