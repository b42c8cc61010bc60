package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The day pages of the hour-by-hour comparison (CompareLocationDetailActivity): one fragment a day, in order. A page
 * loads its hours when it becomes the shown one (CompareSpotsFragment.setUserVisibleHint).
 */
@Suppress("DEPRECATION")
class SpotPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    val fragments = ArrayList<Fragment>()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
