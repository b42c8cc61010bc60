package app.loader

import app.account.LoginResult
import app.flow.FlowWrapper
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import user.profile.ProfileError
import user.profile.UserProfileState
import user.profile.UserProfileViewModel

/**
 * The profile screen's first load: reads the signed-in user's id from the session, fetches that
 * user, then the four reference lists, and publishes the state (or the error) on the view model.
 */
class ProfileLoader(private val viewModel: UserProfileViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = viewModel.profileRepository?.dataFlow()?.first() as String?
        val login = if (userId != null) viewModel.api.login(userId) else LoginResult.LoginFailure(null)
        when (login) {
            is LoginResult.LoginFailure -> viewModel.mutableError.value = ProfileError(login.message)
            is LoginResult.LoginSuccess -> {
                val repository = viewModel.provider.repository
                val civilityIds = FlowWrapper(repository.userCivilityIds, 2).first()
                val countriesId = FlowWrapper(repository.countriesId, 3).first()
                val brandIds = FlowWrapper(repository.brandIds, 1).first()
                val partnerIds = FlowWrapper(repository.partnerIds, 4).first()
                viewModel.mutableResult.value = UserProfileState(login.profile, civilityIds as List<UserReference>, countriesId as List<UserReference>, brandIds as List<UserReference>, partnerIds as List<UserReference>)
            }
        }
        viewModel.mutableLoading.value = false
    }
}
