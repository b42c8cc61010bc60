package app.compose

import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

/**
 * Receives the favorites list after a change (an entry removed), so the caller can publish the
 * new selection.
 */
fun interface ResultsCallback {
    fun invoke(favorites: List<FavoriteImpl>)
}
