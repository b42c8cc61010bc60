/*
 * Gives the spot-creation screen the user's mail as LiveData, collected from the user repository's
 * flow within the view model's scope.
 */
package com.zenvitix.marine.androidapp.ui.spot.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.data.user.UserRepository
import javax.inject.Inject

class CreateSpotFragmentViewModel @Inject constructor(userRepository: UserRepository) :
    ViewModel() {
    val userMail: LiveData<String> =
        userRepository.mail.asLiveData(viewModelScope.coroutineContext)
}
