package app.ui

import android.content.Context
import app.ui.mapping.HomeFragment

/**
 * A click on a home item: a search entry (a SearchMenuType) opens the search screen from that
 * entry; any other item opens the search screen from the search bar.
 */
class HomeItemClick(private val fragment: HomeFragment, private val context: Context) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        fragment.launchSearch(item as? SearchMenuType ?: SearchMenuType.SEARCH_BAR)
    }
}
