package app.ui

import androidx.compose.runtime.Composer
import com.zenvitix.marine.androidapp.activities.SearchActivity
import search.SearchComponents
import shared.ViewModelCallback

/**
 * The search screen's top-bar actions (ScreenContent kind 1, TOGGLEABLE mode), in compiled form: the mode's actions,
 * running the search again and closing the screen. [otherAppInstalled] is the activity's flag read with them.
 */
class SearchTopActions(private val activity: SearchActivity, private val otherAppInstalled: Boolean, private val kind: Int) :
    Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        if ((changed and 17) != 16 || !composer.skipping) {
            SearchComponents.modeContent(activity.screenMode, ViewModelCallback(activity.viewModelLazy.value, 1), { activity.finish() }, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
