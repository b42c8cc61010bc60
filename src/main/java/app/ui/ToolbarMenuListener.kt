package app.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.dialog.CancelCallback

/**
 * Toolbar menu clicks go to the activity's onToolbarMenuItemClick and are always consumed; a
 * cancelled loading dialog closes the activity.
 */
class ToolbarMenuListener(val activity: BaseMeteoActivity) : Toolbar.OnMenuItemClickListener, CancelCallback {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.onToolbarMenuItemClick(item)
        return true
    }

    override fun onCancel() {
        activity.finish()
    }
}
