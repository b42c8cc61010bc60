package app.ui

/**
 * Where the search screen was opened from; it travels to SearchActivity as the Serializable extra
 * "from_where" (a missing or foreign value reads as SEARCH_BAR). The search bar, the comparator and
 * the alerts show the screen's back button; the map and the tides entry of the drawer do not.
 */
enum class SearchMenuType {
    SEARCH_BAR,
    MAP,
    COMPARATOR,
    ALERTS,
    TIDE,
}
