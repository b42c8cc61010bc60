package app.search3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import app.article.ui2.ProfileDeleteViewModel
import app.flow.UserAccountInteractor
import app.flow.UsersRepositoryHolder
import app.flow.UsersFlowSource
import app.search3.BoatFilterViewModel
import user.profile.UserProfileViewModel

/** Creates the view model chosen by [kind]; [argument] is its extra dependency. */
class ViewModelFactory private constructor(
    val kind: Int,
    val argument: Any?,
    val accountRepository: UserAccountInteractor,
    val userRepository: UsersFlowSource,
) : Factory {

    /**
     * kind must be 0 or 1 with this constructor. Any other value reaches the ProfileDeleteViewModel
     * branch, where casting the preferences repository to String throws.
     */
    constructor(
        accountRepository: UserAccountInteractor,
        userRepository: UsersFlowSource,
        preferencesRepository: UsersRepositoryHolder,
        kind: Int,
    ) : this(kind, preferencesRepository, accountRepository, userRepository)

    constructor(key: String, accountRepository: UserAccountInteractor, userRepository: UsersFlowSource) :
        this(2, key, accountRepository, userRepository)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> BoatFilterViewModel(accountRepository, userRepository, argument as UsersRepositoryHolder)
        1 -> UserProfileViewModel(accountRepository, userRepository, argument as UsersRepositoryHolder)
        else -> ProfileDeleteViewModel(argument as String, accountRepository, userRepository)
    } as T
}
