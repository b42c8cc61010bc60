package app.ui

/**
 * How the search screen's top bar behaves: TOGGLEABLE screens (opened from the search bar, the comparator or the
 * alerts) show the search actions; FIXED ones (the map, the tides) show none.
 */
enum class SearchMode {
    TOGGLEABLE,
    FIXED;

    companion object {
        @JvmStatic
        fun of(from: SearchMenuType): SearchMode =
            if (from == SearchMenuType.MAP || from == SearchMenuType.TIDE) FIXED else TOGGLEABLE
    }
}
