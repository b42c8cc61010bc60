package base

import android.view.MenuItem
import com.zenvitix.marine.androidapp.activities.AbstractActivity
import com.zenvitix.marine.core.model.referential.Entity

/**
 * A screen that shows one fragment in its container under the toolbar (NotificationEditionActivity): the toolbar's
 * title, its option menu and the menu's choices, and errors, on the older AbstractActivity.
 */
abstract class BaseContainerActivity : AbstractActivity() {

    /** The place the screen is about, if any. */
    open fun getEntity(): Entity? = null

    /** A choice of the option menu that setupOptionMenu put in the toolbar. */
    open fun onMenuOptionSelected(item: MenuItem) {}

    override fun onMenuItemSelected(item: MenuItem) {
        onMenuOptionSelected(item)
    }

    /** The toolbar with its back button and this title. */
    fun setToolbarTitle(title: String) {
        setupToolBar(true, title)
    }

    /** Puts this menu in the toolbar (after setToolbarTitle). */
    fun setupOptionMenu(menuRes: Int) {
        inflateMenu(menuRes)
    }

    fun showError(message: String) {
        showCroutonError(message)
    }
}
