package app.ui

import android.view.View
import com.zenvitix.marine.androidapp.data.model.referential.Spot

/**
 * The role R8 merged into app.ui.ClickHandler2 as mode 0 (ClickHandler2 waits in src/pending): the save-favourite
 * button. A Spot with id 0 opens the create-spot map; any other entity is added, or its removal is confirmed.
 */
class FavoriteSaveClickListener(val activity: BaseFavoriteActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val entity = activity.getEntity()
        if (entity is Spot && entity.id == 0L) {
            activity.openCreateSpotMap()
        } else if (!activity.saved) {
            activity.addFavorite()
        } else {
            activity.showRemoveDialog()
        }
    }
}
