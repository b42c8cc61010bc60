package app.ui

import android.content.Context
import android.content.Intent
import com.zenvitix.marine.androidapp.activities.VideosActivity
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemNews
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import app.ui.mapping.HomeFragment

/**
 * A click on a home item: the news cards open their screens as the home's click handler (ActionHandler kind 21)
 * does (the bulletin videos, the news list); a search entry (a SearchMenuType) opens the search screen from that
 * entry; any other item opens the search screen from the search bar.
 */
class HomeItemClick(private val fragment: HomeFragment, private val context: Context) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (item) {
            CategoryItemNews.NEWS_BULLETIN -> fragment.startActivity(Intent(context, VideosActivity::class.java))
            CategoryItemNews.NEWS -> fragment.startActivity(Intent(context, NewsActivity::class.java))
            else -> fragment.launchSearch(item as? SearchMenuType ?: SearchMenuType.SEARCH_BAR)
        }
    }
}
