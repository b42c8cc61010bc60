package app.search3

import app.editorial.IntPairHolder
import app.flow.FlowWrapper
import app.net.Dispatcher
import app.result.BoatUpdateFailure
import app.result.BoatUpdateSuccess
import app.result.ProfileFetchFailure
import app.result.ProfileFetchSuccess
import app.ui.SwitchingFlow

import kotlinx.coroutines.flow.first

import user.profile.UserProfileErrorState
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
     * Sends map as a boat update, using the view model's token. On success it rebuilds the boat
     * state the same way init does, and it also marks the patch as done.
     */
    suspend fun search() {
        viewModel._isLoading.i(true)
        val token = viewModel.repository.dataFlow.first()
        if (token != null) {
            val result = viewModel.api.updateBoat(token,map)
            when (result) {
                is BoatUpdateFailure -> {
                    viewModel._searchResult.i(null)
                    viewModel._errors.i(ProfileErrorState())
                    viewModel._isLoading.i(false)
                }

                is BoatUpdateSuccess -> {
                    val sizes = SwitchingFlow(viewModel.provider.repository.getBoatSizes(), 29).first()
                    val types = FlowWrapper(viewModel.provider.repository.getBoatTypes(), 0).first()
                    val sailingTypes = FlowWrapper(viewModel.provider.repository.getSailingType(), 6).first()
                    val areas = FlowWrapper(viewModel.provider.repository.getSailingArea(), 5).first()

                    viewModel._searchResult.i(
                        BoatProfileState(result.boat, Dispatcher(sizes, types, sailingTypes, areas, 13))
                    )
                    // Set only after a successful update. A failure or a missing token leaves
                    // _uiStates as it was.
                    viewModel._uiStates.i(ProfilePatchState(isDone = true))
                    viewModel._isLoading.i(false)
                }
            }
        } else {
            viewModel._searchResult.i(null)
            viewModel._errors.i(ProfileErrorState())
            viewModel._isLoading.i(false)
        }
    }

    /**
     * Fills the given profile view model, not the boat one. map is not used here.
     */
    suspend fun loadProfile(profileViewModel : UserProfileViewModel){
        profileViewModel.mutableLoading.i(true)
        val token = profileViewModel.repository.dataFlow.first()
        if (token != null) {
            when (val result = profileViewModel.api.login(token)) {
                is ProfileFetchSuccess -> {
                    // The four lookup lists are read in sequence, and only after login succeeded.
                    val civilities = FlowWrapper(profileViewModel.profileProvider.repository.getUserCivilityIds(), 2).first()
                    val countries = FlowWrapper(profileViewModel.profileProvider.repository.getCountriesId(), 3).first()
                    val brands = FlowWrapper(profileViewModel.profileProvider.repository.getBrandIds(), 1).first()
                    val partners = FlowWrapper(profileViewModel.profileProvider.repository.getPartnerIds(), 4).first()

                    profileViewModel.mutableResult.i(
                        UserProfileState(
                            result.user,
                            civilities,
                            countries,
                            brands,
                            partners
                        )
                    )
                    profileViewModel.mutableLoading.i(false)
                }
                is ProfileFetchFailure -> {
                    // A failed login keeps mutableResult as it was and passes on the returned
                    // error.
                    profileViewModel.mutableError.i(UserProfileErrorState(result.error))
                    profileViewModel.mutableLoading.i(false)
                }
            }
        } else {
            // With no token, the result is cleared and the error state carries null.
            profileViewModel.mutableResult.i(null)
            profileViewModel.mutableError.i(UserProfileErrorState(null))
            profileViewModel.mutableLoading.i(false)
        }
    }

}
