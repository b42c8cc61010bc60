package tabs

import com.google.android.material.tabs.TabLayout
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity

/**
 * The bulletin's tab listener (kind 2, BulletinNewActivity's menu tabs): the selected tab goes to the screen and its
 * fragment is shown (0 the forecast, 1 the comparator, 2 the live). The forecast/comparator choice is kept as
 * "bulletin_state" (true: the forecast). The comparator's bulletin is asked for the first time the tab is chosen and
 * shown from its response; later it is reused.
 */
class TabSelectionCallback(private val listener: TabSelectionListener, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        listener.onTabSelected(tab)
        if (kind != 2 || listener !is BulletinNewActivity) return
        if (tab.position < 2) {
            listener.appSettings.editor.putBoolean("bulletin_state", tab.position == 0)
            listener.appSettings.editor.commit()
        }
        if (tab.position == 1 && listener.bulletin == null) {
            listener.loadBulletinData()
        } else {
            listener.showContentFragment(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
