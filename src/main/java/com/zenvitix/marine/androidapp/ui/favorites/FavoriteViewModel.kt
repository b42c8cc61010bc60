/*
 * Exposes the user's favorites to the UI and forwards changes to FavoriteRepository. Reads are
 * repository flows turned into LiveData in the ViewModel's coroutine context. Each write launches
 * a coroutine that first takes the current user id from UserRepository, then calls the repository.
 * Sort order goes straight to DataManager instead.
 */
package com.zenvitix.marine.androidapp.ui.favorites

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.androidapp.exceptions.MarineError
import com.zenvitix.marine.core.managers.DataManager
import com.zenvitix.marine.data.database.models.Favorite
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FavoriteViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has active observers, and the
     * viewModelScope context ends collection when the ViewModel is cleared.
     */
    fun favorites(): LiveData<List<Favorite>> =
        favoriteRepository
            .get()
            .asLiveData(
                context = viewModelScope.coroutineContext,
            )

    /**
     * The nullable element type lets the flow emit null for entityId.
     */
    fun isFavoriteEntitySaved(entityId: Int): LiveData<Favorite?> =
        favoriteRepository
            .getByEntityId(entityId)
            .asLiveData(
                context = viewModelScope.coroutineContext,
            )

    fun remove(favorite: Favorite) {
        viewModelScope.launch {
            // first() suspends until the user id flow emits, then uses only that value, so the
            // delete always runs with the id current at call time.
            favoriteRepository.delete(
                userRepository.id.first(),
                favorite,
            )
        }
    }

    fun retrieve() {
        viewModelScope.launch {
            favoriteRepository.retrieve(
                userRepository.id.first(),
            )
        }
    }

    fun save(favorite: Favorite) {
        viewModelScope.launch {
            favoriteRepository.save(
                userRepository.id.first(),
                favorite,
            )
        }
    }

    fun save(favorites: List<Favorite>) {
        viewModelScope.launch {
            favoriteRepository.save(
                userRepository.id.first(),
                favorites
            )
        }
    }

    fun patchFavoritesSort(favoriteIds: List<Int>) {
        viewModelScope.launch {
            val userId = userRepository.id.first()
            // TextUtils.isEmpty is true for both null and "", so no request is sent without a user
            // id or with no ids to order.
            if (!TextUtils.isEmpty(userId) && favoriteIds.isNotEmpty()) {
                // The success callback is empty and both error overrides do nothing, so the
                // outcome never reaches the UI.
                DataManager.getInstance().patchFavoritesSort(
                    userId,
                    favoriteIds,
                    {  },
                    object : DataManager.ErrorListener {
                        override fun onNetworkErrorResponse(error: VolleyError?) {
                            /* Not implemented */
                        }

                        override fun onDataErrorResponse(error: MarineError?) {
                            /* Not implemented */
                        }
                    }
                )
            }
        }
    }
}
