package app.search3

import androidx.lifecycle.ViewModel as j1_2
import androidx.lifecycle.ViewModelProvider.Factory as m1_2
import app.article.ui2.ProfileDeleteViewModel as DetailsViewModel
import app.flow.UserAccountInteractor as AccountRepository
import app.flow.UsersRepositoryHolder as PreferencesRepository
import app.flow.UsersFlowSource as UserRepository
import app.search3.BoatFilterViewModel as UserNavigationViewModel
import user.profile.UserProfileViewModel as SettingsViewModel

/** Creates the view model chosen by [kind]; [argument] is its extra dependency. */
class ViewModelFactory private constructor(
    val kind: Int,
    val argument: Any?,
    val accountRepository: AccountRepository,
    val userRepository: UserRepository,
) : m1_2 {

    /**
     * kind must be 0 or 1 with this constructor. Any other value reaches the DetailsViewModel
     * branch, where casting the preferences repository to String throws.
     */
    constructor(
        accountRepository: AccountRepository,
        userRepository: UserRepository,
        preferencesRepository: PreferencesRepository,
        kind: Int,
    ) : this(kind, preferencesRepository, accountRepository, userRepository)

    constructor(key: String, accountRepository: AccountRepository, userRepository: UserRepository) :
        this(2, key, accountRepository, userRepository)

    @Suppress("UNCHECKED_CAST")
    override fun <T : j1_2> create(modelClass: Class<T>): T = when (kind) {
        0 -> UserNavigationViewModel(accountRepository, userRepository, argument as PreferencesRepository)
        1 -> SettingsViewModel(accountRepository, userRepository, argument as PreferencesRepository)
        else -> DetailsViewModel(argument as String, accountRepository, userRepository)
    } as T
}
