package app.ui

import android.content.Context
import app.ui.mapping.HomeFragment
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemServices
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemSpot

/**
 * A click on a home item (the search role of app.dispatch.ActionHandler kind 21, which waits): the spot cards open
 * the search screen for their category and the tide card for tides, as kind 21 does; a search entry (a
 * SearchMenuType) opens it from that entry; any other item opens the search screen from the search bar.
 */
class HomeItemClick(private val fragment: HomeFragment, private val context: Context) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        fragment.launchSearch(
            when (item) {
                CategoryItemSpot.SPOT_PORT -> SearchMenuType.HARBOR
                CategoryItemSpot.SPOT_SPORT -> SearchMenuType.BOARDING
                CategoryItemSpot.SPOT_BEACH -> SearchMenuType.BEACH
                CategoryItemSpot.SPOT_FISHING -> SearchMenuType.DIVING
                CategoryItemSpot.SPOT_INSIDE -> SearchMenuType.SPOT_INSIDE
                CategoryItemServices.TIDE -> SearchMenuType.TIDE
                else -> item as? SearchMenuType ?: SearchMenuType.SEARCH_BAR
            }
        )
    }
}
