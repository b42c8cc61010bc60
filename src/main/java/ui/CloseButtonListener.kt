package ui

import android.app.Activity
import android.view.View

/**
 * The video player's close button (VideoPlayerActivityNew, [kind] 29, the one case any caller passes): closes the
 * screen it is given.
 */
class CloseButtonListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
