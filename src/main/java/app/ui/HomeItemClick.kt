package app.ui

import android.content.Context
import android.content.Intent
import com.zenvitix.marine.androidapp.activities.VideosActivity
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemNews
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import app.ui.mapping.HomeFragment
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemServices
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemSpot

/**
 * A click on a home item (the roles of app.dispatch.ActionHandler kind 21, which waits): the news cards open their
 * screens (the bulletin videos, the news list); the spot cards open the search screen for their category and the
 * tide card for tides; a search entry (a SearchMenuType) opens it from that entry; any other item opens the search
 * screen from the search bar.
 */
class HomeItemClick(private val fragment: HomeFragment, private val context: Context) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (item) {
            CategoryItemNews.NEWS_BULLETIN -> fragment.startActivity(Intent(context, VideosActivity::class.java))
            CategoryItemNews.NEWS -> fragment.startActivity(Intent(context, NewsActivity::class.java))
            else -> fragment.launchSearch(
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
}
