package app.ui

import android.view.View

/**
 * The toolbar's back arrow: closes the activity. Kind 0 is the only kind built.
 */
class NavigationBackListener(val activity: BaseMeteoActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
