package app.list.entry

/**
 * One entry of the home list: a section, a category, a favourite, or the favourites / login shortcuts.
 */
sealed class HomeEntry

/** Shortcut entry that opens the favourites. */
object HomeEntryFavorites : HomeEntry()

/** Shortcut entry that opens the login screen. */
object HomeEntryLogin : HomeEntry()
