package account

import app.search3.NavigationItems
import app.search3.NavigationSnapshot

/**
 * The choices of the user-navigation screen, read from the users' reference lists: the boat types with the boat sizes
 * of each type ([boatOptions]) and the sailing types and areas ([sailingOptions]). [kind] 12 is the screen's first
 * load, 13 a reload after the user's navigation was updated (index 0 and 1 of the two holders).
 */
class NavigationOptions(sizes: Any?, types: Any?, sailingTypes: Any?, areas: Any?, kind: Int) {
    private val boat = NavigationSnapshot(sizes as Map<*, *>?, types as List<*>?, if (kind == 13) 1 else 0)
    private val sailing = NavigationItems(sailingTypes as List<*>?, if (kind == 13) 1 else 0, areas as List<*>?)

    /** The boat types ([NavigationSnapshot.items]) and the sizes by boat type id ([NavigationSnapshot.entries]). */
    fun boatOptions(): NavigationSnapshot = boat

    /** The sailing types ([NavigationItems.keys]) and the sailing areas ([NavigationItems.labels]). */
    fun sailingOptions(): NavigationItems = sailing
}
