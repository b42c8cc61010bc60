package app.search3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.flow.FlowWrapper
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import app.net.Dispatcher
import app.result.BoatFetchFailure
import app.result.BoatFetchSuccess
import app.ui.SwitchingFlow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the boat for the stored token once, on creation. FilterOptionsSearchLoader writes to the
 * same underscored fields after an update.
 */
class BoatFilterViewModel(
    val api: UserAccountInteractor,
    val repository: UsersFlowSource,
    val provider: UsersRepositoryHolder
) : ViewModel() {

    val _isLoading = MutableLiveData(true)
    val isLoading: MutableLiveData<Boolean> = _isLoading

    val _searchResult = MutableLiveData<BoatProfileState?>()
    val searchResults: MutableLiveData<BoatProfileState?> = _searchResult

    val _errors = MutableLiveData<ProfileErrorState?>()
    val errors: MutableLiveData<ProfileErrorState?> = _errors

    val _uiStates = MutableLiveData(ProfilePatchState(false))
    val uiStates: MutableLiveData<ProfilePatchState> = _uiStates

    init {
        viewModelScope.launch {
            _isLoading.i(true)
            // Only the first value of dataFlow is read. A null token takes the same path as a
            // failed fetch.
            val token = repository.dataFlow.first()
            if (token != null) {
                when (val result = api.getBoat(token)) {
                    is BoatFetchFailure -> {
                        _searchResult.i(null)
                        _errors.i(ProfileErrorState())
                        _isLoading.i(false)
                    }
                    is BoatFetchSuccess -> {
                        // The four lookup lists are each read once, one after another. This
                        // happens only after the boat fetch succeeded, so a failure skips them.
                        val sizes = SwitchingFlow(provider.repository.getBoatSizes(), 29).first()
                        val types = FlowWrapper(provider.repository.getBoatTypes(), 0).first()
                        val sailingTypes = FlowWrapper(provider.repository.getSailingType(), 6).first()
                        val areas = FlowWrapper(provider.repository.getSailingArea(), 5).first()

                        _searchResult.i(
                            BoatProfileState(result.boat, Dispatcher(sizes, types, sailingTypes, areas, 12))
                        )
                        // On every branch, loading is cleared last, after the result and error.
                        _isLoading.i(false)
                    }
                }
            } else {
                _searchResult.i(null)
                _errors.i(ProfileErrorState())
                _isLoading.i(false)
            }

        }
    }


}
