package com.zenvitix.marine.androidapp.ui.register

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Finishes an account creation the server accepted: stores the new user's id and email, sends the
 * favourites kept on the device to that account and reads them back, then reports [Finished].
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    private val userDataStore: DataStore<UserData>,
) : ViewModel() {

    sealed interface RegisterState

    /** The user is stored and the favourites are synchronised. */
    object Finished : RegisterState

    private val _registerState = MutableLiveData<RegisterState>()
    val registerState: LiveData<RegisterState>
        get() = _registerState

    fun register(id: String, email: String) {
        viewModelScope.launch {
            userDataStore.updateData { userData ->
                userData.toBuilder()
                    .setId(id)
                    .setMail(email)
                    .build()
            }
            favoriteRepository.saveAndRetrieve(id)
            _registerState.postValue(Finished)
        }
    }
}
