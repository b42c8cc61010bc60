/*
 * A one-argument callback whose integer mode, fixed at construction, decides how the emitted value
 * is read. Mode 0 casts it to FavoriteEvent and shows its message resource in a snackbar. Any
 * other mode casts it to Intent and starts it. A value of the other type fails the cast.
 */
package app.bulletin

import android.content.Intent
import app.compose.FavoriteEvent
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity

/**
 * Shows snackbar events and starts intents emitted by the bulletin UI.
 */
class BulletinEventHandler(
    activity: BulletinActivity,
    action: Int
) : Function1<Any?, Unit> {
     val type = action; val activity = activity;
    override fun invoke(v: Any?) {
        when (this.type) {
            0 -> {
                val event = v as FavoriteEvent
                val num: Int = event.message
                // Branches on the action's enum position: ordinal 0 shows a snackbar with the
                // validation color resource, and 1 shows an error snackbar. Any further constant
                // throws.
                when (event.action.ordinal) {
                    0 -> this.activity.showSnackbar(R.color.vert_validation, this.activity.getString(num))
                    1 -> this.activity.showErrorSnackbar(this.activity.getString(num))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val intent: Intent = v as Intent
                this.activity.startActivity(intent)
            }
        }
    }
}
