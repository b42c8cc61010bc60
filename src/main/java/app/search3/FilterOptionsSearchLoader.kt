/*
 * Saves the edited navigation and reloads the boat screen's state, and also loads a user profile
 * from the companion. search follows the same steps as BoatFilterViewModel's init: token, then
 * server call, then four reference lists, then one published state. It differs by calling
 * updateBoat with the edited values and by setting the patch state on success. It reads the view
 * model's api, repository and provider and writes its LiveData fields directly. loadProfile
 * repeats the token, request, lists and state sequence for a UserProfileViewModel using login. Its
 * lists are cast to List<UserReference>, and the file-level suppression covers those unchecked
 * casts.
 */
@file:Suppress("UNCHECKED_CAST")

package app.search3

import app.editorial.IntPairHolder
import app.flow.FlowWrapper
import account.NavigationOptions
import app.account.BoatUpdateResult.BoatUpdateFailed
import app.account.BoatUpdateResult.BoatUpdated
import app.account.LoginResult.LoginFailure
import app.account.LoginResult.LoginSuccess
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import app.ui.SwitchingFlow

import kotlinx.coroutines.flow.first

import user.profile.ProfileError
import user.profile.UserProfileState
import user.profile.UserProfileViewModel

/**
 * Reloads boat and user profile data into the given view models.
 */
class FilterOptionsSearchLoader(
    private val viewModel : BoatFilterViewModel,
    val map: IntPairHolder
) {
    /**
     * Must run on the main dispatcher, since it uses setValue rather than postValue;
     * viewModelScope.launch in updateNavigation provides that.
     */
    suspend fun search() {
        viewModel._isLoading.setValue(true)
        val token = viewModel.repository.dataFlow().first() as String?
        if (token != null) {
            // map holds the user's edits; the server's reply decides which branch runs, and only
            // BoatUpdated carries the refreshed boat.
            val result = viewModel.api.updateBoat(token,map)
            when (result) {
                is BoatUpdateFailed -> {
                    viewModel._searchResult.setValue(null)
                    viewModel._errors.setValue(ProfileErrorState())
                    viewModel._isLoading.setValue(false)
                }

                is BoatUpdated -> {
                    // The lists are reloaded after the update so the posted state pairs the
                    // server's updated boat with current options.
                    val sizes = SwitchingFlow(viewModel.provider.repository.boatSizes, 29).first()
                    val types = FlowWrapper(viewModel.provider.repository.boatTypes, 0).first()
                    val sailingTypes = FlowWrapper(viewModel.provider.repository.sailingType, 6).first()
                    val areas = FlowWrapper(viewModel.provider.repository.sailingArea, 5).first()

                    viewModel._searchResult.setValue(
                        UserNavigationState(result.boat, NavigationOptions(sizes, types, sailingTypes, areas, 13))
                    )
                    // Signals that a patch succeeded; the failure and no-token branches leave the
                    // previous value unchanged.
                    viewModel._uiStates.setValue(ProfilePatchState(true))
                    viewModel._isLoading.setValue(false)
                }
            }
        } else {
            viewModel._searchResult.setValue(null)
            viewModel._errors.setValue(ProfileErrorState())
            viewModel._isLoading.setValue(false)
        }
    }

    // UserProfileViewModel's first load (app.loader.ProfileLoader) runs it without a boat loader.
    companion object {
    suspend fun loadProfile(profileViewModel : UserProfileViewModel){
        profileViewModel.mutableLoading.setValue(true)
        // profileRepository is nullable; the safe-call chain then yields null, which is handled
        // like a missing token.
        val token = profileViewModel.profileRepository?.dataFlow()?.first() as String?
        if (token != null) {
            when (val result = profileViewModel.api.login(token)) {
                is LoginSuccess -> {
                    val civilities = FlowWrapper(profileViewModel.provider.repository.userCivilityIds, 2).first()
                    val countries = FlowWrapper(profileViewModel.provider.repository.countriesId, 3).first()
                    val brands = FlowWrapper(profileViewModel.provider.repository.brandIds, 1).first()
                    val partners = FlowWrapper(profileViewModel.provider.repository.partnerIds, 4).first()

                    // Because of generic erasure these casts are not checked per element, so a
                    // list of another type fails only later, when an element is read.
                    profileViewModel.mutableResult.setValue(
                        UserProfileState(
                            result.profile,
                            civilities as List<UserReference>,
                            countries as List<UserReference>,
                            brands as List<UserReference>,
                            partners as List<UserReference>
                        )
                    )
                    profileViewModel.mutableLoading.setValue(false)
                }
                is LoginFailure -> {
                    // Unlike the no-token branch, a login failure keeps the previous result and
                    // passes the server's message through.
                    profileViewModel.mutableError.setValue(ProfileError(result.message))
                    profileViewModel.mutableLoading.setValue(false)
                }
            }
        } else {
            profileViewModel.mutableResult.setValue(null)
            profileViewModel.mutableError.setValue(ProfileError(null))
            profileViewModel.mutableLoading.setValue(false)
        }
    }
    }
}
