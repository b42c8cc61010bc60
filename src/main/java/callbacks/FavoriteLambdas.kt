package callbacks

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.ResultsCallback
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

/**
 * Favorite-list actions remembered by the draggable favorite row. Kind 1 (the row's remove action)
 * takes [favorite] out of [favorites] and hands the list that remains to [results].
 */
class FavoriteLambdas(
    private val favorites: SnapshotStateList<*>?,
    private val kind: Int,
    private val favorite: FavoriteImpl?,
    private val results: ResultsCallback?,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            1 -> {
                favorites?.remove(favorite)
                @Suppress("UNCHECKED_CAST")
                results?.invoke((favorites ?: emptyList<FavoriteImpl>()).toList() as List<FavoriteImpl>)
            }
        }
    }
}
