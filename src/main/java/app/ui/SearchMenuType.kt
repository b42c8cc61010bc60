package app.ui

/**
 * Where the search screen was opened from; it travels to SearchActivity as the Serializable extra
 * "from_where" (a missing or foreign value reads as SEARCH_BAR). The search bar, the comparator and the alerts show the screen's back button; the
 * map and the tides entry of the drawer do not. Home's spot cards open it with HARBOR .. SPOT_INSIDE and its tide
 * card with TIDE (app.dispatch.ActionHandler kind 21 names this enum app.common.SearchType); the order is the older
 * pages' from_where codes (0 search bar, 1-5 the spot categories, 6 tides), and the compiled switch over it
 * (app/ui/AlertAndSearchSwitchMappings) tests ordinals 7, 8, 6 and 0: the comparator, the alerts, the tides, the bar.
 */
enum class SearchMenuType {
    SEARCH_BAR,
    HARBOR,
    BOARDING,
    BEACH,
    DIVING,
    SPOT_INSIDE,
    TIDE,
    COMPARATOR,
    ALERTS,
    MAP,
}
