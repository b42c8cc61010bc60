package tabs

import com.google.android.material.tabs.TabLayout

/**
 * A screen whose tabs (the bulletin's content, comparator and live tabs) react to a selected tab.
 */
interface TabSelectionListener {
    fun onTabSelected(tab: TabLayout.Tab)
}
