/*
 * Runs searches and exposes their outcome as LiveData for loading, results, errors and screen
 * events. search() queries the repository when it has a non-blank query or a location. Each result
 * becomes a SearchResultEntry with a whole-metre distance from the user when a location is given.
 * Otherwise search() lists the first emission of the stored results, with no distances. A
 * coroutine started in init runs a CoroutineTask bound to this view model.
 */
package app.search2

import android.location.Location

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import app.favorite.SearchDao
import app.flows.MappedFlow
import app.search4.SearchRepository
import app.search4.SearchStorage
import app.searchresult.SearchResultEntry
import app.dispatch.CoroutineTask

import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.soltebex.initialization.TransformingFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchViewModel(repository: SearchRepository, storage: SearchStorage) : ViewModel() {

	val repository: SearchRepository = repository
	val storage: SearchStorage = storage
	val storedResults: TransformingFlow = TransformingFlow(
		MappedFlow((storage.dao as SearchDao).get(), 1), this, 2
	)
	/**
	 * Starts with no location, no query, no entity types and tides off.
	 */
	val searchFlow: MutableStateFlow<SearchParameters> = MutableStateFlow(SearchParameters(null, null, listOf(), false))

	private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
	val loading: MutableLiveData<Boolean> get() = mutableLoading

	private val mutableResults: MutableLiveData<SearchState> = MutableLiveData<SearchState>()
	val results: MutableLiveData<SearchState> get() = mutableResults

	private val mutableError: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
	val error: MutableLiveData<Boolean> get() = mutableError

	// The screen's events (app.search.SearchEvent), which SearchActivity's content observes (app.ui.ScreenContent kind 1).
	val liveEvent: MutableLiveData<app.search.SearchEvent> = MutableLiveData<app.search.SearchEvent>()

	init {
		viewModelScope.launch { CoroutineTask(21, this@SearchViewModel).run() }
	}

	suspend fun search(searchParameters: SearchParameters) {
		// A null or blank query with no location takes the stored-results branch; e.g. query "  "
		// and no location lists the stored results.
		if (!searchParameters.query.isNullOrBlank() || searchParameters.userLocation != null) {
			try {
				// LiveData.setValue must run on the main thread, so search must be called from it.
				mutableLoading.setValue(true)
				repository.search(searchParameters.userLocation?.latitude, searchParameters.userLocation?.longitude, searchParameters.query, searchParameters.entityTypes, searchParameters.isTides).let {
					mutableResults.setValue(SearchState(searchParameters.query, searchParameters.userLocation, it.map { searchResultImpl ->
						SearchResultEntry(
							searchResultImpl,
							searchParameters.userLocation?.let { userLocation ->
								Location("").apply {
									latitude = searchResultImpl.latitude
									longitude = searchResultImpl.longitude
								}.let { location ->
									userLocation.distanceTo(location).toInt()
								}
							}
						)
					}));
					mutableLoading.setValue(false)
				}
			} catch (e: java.lang.Exception) {
				// On failure, loading is cleared and error set; results keep their previous value,
				// and error is not set back to false anywhere in this class.
				mutableError.setValue(true)
				mutableLoading.setValue(false)
			}
		} else {
			mutableLoading.setValue(true)
			// first() suspends until the stored flow emits once, and later emissions are not
			// observed here.
			mutableResults.setValue(SearchState(null, null, (storedResults.first() as Iterable<SearchResultImpl>).map {
				SearchResultEntry(it, null)
			}))
			mutableLoading.setValue(false)
		}
	}
}
