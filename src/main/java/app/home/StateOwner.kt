package app.home

/**
 * A screen whose main tabs a coroutine can switch (StartupCoroutine kinds other than 0 and 1):
 * [tabs] selects the main tab of the given index.
 */
interface StateOwner {
    val tabs: MainTabs
}

/** The main tabs of a [StateOwner]. */
interface MainTabs {
    suspend fun selectMainTab(index: Int)
}
