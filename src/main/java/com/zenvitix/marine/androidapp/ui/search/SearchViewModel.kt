/*
 * Shows the saved searches and stores a spot as a new search through the injected repository. The
 * view model's scope runs both the reads and the writes, so they are cancelled when the view model
 * is cleared.
 */
package com.zenvitix.marine.androidapp.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.data.database.mappers.toSearch
import com.zenvitix.marine.androidapp.data.repositories.searches.SearchRepository
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.database.models.Search
import javax.inject.Inject
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository) :
    ViewModel() {

    /**
     * Each call wraps the repository flow in a new LiveData.
     */
    fun get(): LiveData<List<Search>> =
        searchRepository.get().asLiveData(viewModelScope.coroutineContext)

    fun save(spot: Spot) {
        viewModelScope.launch {
            // The spot is converted to a Search record before the repository stores it.
            searchRepository.save(spot.toSearch())
        }
    }

}
