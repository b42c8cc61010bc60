package app.loader

import app.search3.FilterOptionsSearchLoader
import kotlinx.coroutines.CoroutineScope
import user.profile.UserProfileViewModel

/** The profile screen's first load: FilterOptionsSearchLoader.loadProfile on the view model. */
class ProfileLoader(private val viewModel: UserProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FilterOptionsSearchLoader.loadProfile(viewModel)
}
