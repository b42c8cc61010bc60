package callbacks

import android.app.Activity

/** A click callback over an activity; kind 11 (the alert screen's spot card) closes the screen, back to its caller. */
class ActivityAction(private val activity: Activity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
