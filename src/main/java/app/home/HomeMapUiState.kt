package app.home

/**
 * State of the home map section: its map entries and the favourites shown with them.
 */
data class HomeMapUiState(
    val mapItems: List<Any>,
    val favorites: List<Any>,
)
