package app.ui

import androidx.lifecycle.Observer
import com.zenvitix.marine.data.database.model.Favorite

/**
 * The role R8 merged into app.ui.ChangeObserver as mode 0 (ChangeObserver waits in src/pending): the stored favourite
 * of the screen's entity, or null, sets the activity's favorite and saved state and redraws both save icons.
 */
class FavoriteStateObserver(val activity: BaseFavoriteActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The favorite is stored before the null check, so a null value clears it as well as marking the entity unsaved.
        activity.favorite = value as Favorite?
        activity.saved = value != null
        activity.updateMenuIcon(activity.saved)
        activity.updateButtonBackground(activity.saved)
    }
}
