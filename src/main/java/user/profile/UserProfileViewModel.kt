/*
 * Loads and patches the user profile, publishing results through LiveData pairs that the profile
 * screen observes. Construction starts ProfileLoader in viewModelScope. Each dispatch sends a
 * UserAccount to patchUser and then either posts a ProfileError or rebuilds UserProfileState from
 * the returned user plus the first value of four reference flows. Loading is set true before each
 * request and false after either outcome.
 */
package user.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.FlowWrapper
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import app.loader.ProfileLoader
import app.result.AccountError
import app.result.AccountSuccess
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

public class UserProfileViewModel(
    public val api: UserAccountInteractor,
    public val profileRepository: UsersFlowSource?,
    public val provider: UsersRepositoryHolder
) : ViewModel() {

    /**
     * True from construction because init launches the loader immediately.
     */
    public val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Same object as mutableLoading, so consumers can also write to it.
     */
    public val loading: MutableLiveData<Boolean> = mutableLoading
    public val mutableResult: MutableLiveData<UserProfileState> = MutableLiveData()
    public val result: MutableLiveData<UserProfileState> = mutableResult
    public val mutableError: MutableLiveData<ProfileError> = MutableLiveData()
    public val error: MutableLiveData<ProfileError> = mutableError
    /**
     * Starts false so no patch dialog shows until a patch succeeds.
     */
    public val mutableState: MutableLiveData<PatchState> = MutableLiveData(PatchState(false))
    public val state: MutableLiveData<PatchState> = mutableState

    init {
        viewModelScope.launch(block = ProfileLoader(this))
    }

    public fun dispatch(userAccount: UserAccount) {
        viewModelScope.launch {
            mutableLoading.value = true
            // The coroutine suspends here, and loading stays true until the result arrives.
            when (val accountResult = api.patchUser(userAccount)) {
                is AccountError -> {
                    mutableError.value = ProfileError(accountResult.message)
                    mutableLoading.value = false
                }
                is AccountSuccess -> {
                    val user = accountResult.data
                    // The reference lists are read one after another, each suspending until its
                    // flow emits once.
                    val civilityIds = FlowWrapper(provider.repository.userCivilityIds, 2).first()
                    val countriesId = FlowWrapper(provider.repository.countriesId, 3).first()
                    val brandIds = FlowWrapper(provider.repository.brandIds, 1).first()
                    val partnerIds = FlowWrapper(provider.repository.partnerIds, 4).first()
                    // The wrapped values are cast unchecked to List<UserReference>.
                    mutableResult.value = UserProfileState(user, civilityIds as List<UserReference>, countriesId as List<UserReference>, brandIds as List<UserReference>, partnerIds as List<UserReference>)
                    // Setting this to true makes the screen show the patch confirmation dialog.
                    mutableState.value = PatchState(true)
                    mutableLoading.value = false
                }
            }
        }
    }
}
