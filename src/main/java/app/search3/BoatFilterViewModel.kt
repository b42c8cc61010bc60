/*
 * Loads the user's boat and the reference lists for its navigation options, and publishes them to
 * observers through LiveData. On creation it takes the first token from the repository's data flow
 * and calls getBoat with it. On success it reads four option lists from provider.repository and
 * posts one UserNavigationState. updateNavigation hands edits to FilterOptionsSearchLoader, which
 * writes straight into the underscore-prefixed fields, so those fields are shared state between
 * the two classes.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.flow.FlowWrapper
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import account.NavigationOptions
import app.account.BoatResult.BoatNotFound
import app.account.BoatResult.BoatLoaded
import app.editorial.IntPairHolder
import app.ui.SwitchingFlow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BoatFilterViewModel(
    val api: UserAccountInteractor,
    val repository: UsersFlowSource,
    val provider: UsersRepositoryHolder
) : ViewModel() {

    /**
     * Starts as true so observers see a loading state before the init coroutine finishes; every
     * outcome of init and of FilterOptionsSearchLoader.search sets it back to false.
     */
    val _isLoading = MutableLiveData(true)
    val isLoading: MutableLiveData<Boolean> = _isLoading

    /**
     * Null means nothing can be shown, either because there is no token or because the boat was
     * not found; each such case also posts a ProfileErrorState.
     */
    val _searchResult = MutableLiveData<UserNavigationState?>()
    val searchResults: MutableLiveData<UserNavigationState?> = _searchResult

    val _errors = MutableLiveData<ProfileErrorState?>()
    val errors: MutableLiveData<ProfileErrorState?> = _errors

    /**
     * Init leaves this at false; FilterOptionsSearchLoader.search posts true after a successful
     * update.
     */
    val _uiStates = MutableLiveData(ProfilePatchState(false))
    val uiStates: MutableLiveData<ProfilePatchState> = _uiStates

    init {
        viewModelScope.launch {
            _isLoading.setValue(true)
            // Only the first emission is used, cast to String?; a null token leads to the error
            // branch below.
            val token = repository.dataFlow().first() as String?
            if (token != null) {
                when (val result = api.getBoat(token)) {
                    is BoatNotFound -> {
                        _searchResult.setValue(null)
                        _errors.setValue(ProfileErrorState())
                        _isLoading.setValue(false)
                    }
                    is BoatLoaded -> {
                        // Each list is awaited with first() in turn, so the result is posted only
                        // once all four flows have emitted.
                        val sizes = SwitchingFlow(provider.repository.boatSizes, 29).first()
                        val types = FlowWrapper(provider.repository.boatTypes, 0).first()
                        val sailingTypes = FlowWrapper(provider.repository.sailingType, 6).first()
                        val areas = FlowWrapper(provider.repository.sailingArea, 5).first()

                        _searchResult.setValue(
                            UserNavigationState(result.boat, NavigationOptions(sizes, types, sailingTypes, areas, 12))
                        )
                        _isLoading.setValue(false)
                    }
                }
            } else {
                _searchResult.setValue(null)
                _errors.setValue(ProfileErrorState())
                _isLoading.setValue(false)
            }

        }
    }


    /** Sends the user's edited navigation (boat and sailing choices) to the server and reloads the screen's state. */
    fun updateNavigation(navigation: IntPairHolder) {
        // Each call builds a fresh loader in viewModelScope, so the work is cancelled when the
        // view model is cleared.
        viewModelScope.launch { FilterOptionsSearchLoader(this@BoatFilterViewModel, navigation).search() }
    }
}
