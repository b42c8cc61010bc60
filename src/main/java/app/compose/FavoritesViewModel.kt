package app.compose

import androidx.lifecycle.ViewModel
import app.repository.LocalFavoriteRepository
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The favourites editing screen (FavoritesScreen): state is the stored favourites, re-emitted
 * whenever the table changes; results holds the outcome of the screen's last action, null until
 * one has finished.
 */
class FavoritesViewModel(val favoriteRepository: LocalFavoriteRepository) : ViewModel() {
    val state: Flow<List<Favorite>> = favoriteRepository.favoriteDao.get()

    private val mutableResults = MutableStateFlow<Any?>(null)
    val results: StateFlow<Any?> = mutableResults.asStateFlow()

    /** Ends the editing: the favourites are stored as they are edited, so the result is completed (the screen closes). */
    fun save() {
        mutableResults.value = CompletedResult
    }
}
