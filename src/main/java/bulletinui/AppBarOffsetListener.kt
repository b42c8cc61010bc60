package bulletinui

import com.google.android.material.appbar.AppBarLayout
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.views.AppBarStateChangeListener

/**
 * BulletinNewActivity's app bar: its state (expanded, collapsed, between) is kept for the forecast fragment, and the
 * sticky headers follow each move.
 */
class AppBarOffsetListener(private val activity: BulletinNewActivity) : AppBarStateChangeListener() {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        super.onOffsetChanged(appBarLayout, verticalOffset)
        activity.updateStickyTags()
    }

    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        activity.setAppBarState(state)
    }
}
