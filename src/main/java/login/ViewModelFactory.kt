/*
 * Creates view models for ViewModelProvider, handing each the single source object given at
 * construction, cast to the type that view model takes.
 */
package login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.SignUpViewModel
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.forecast.flow.ForecastViewModel
import app.recovery.RecoverViewModel

class ViewModelFactory(
    private val usersFlowSource: Any,
    private val viewModelFactoryKind: Int,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the kind chosen at construction decides: 0 gives login, 1 recover, 2 sign-up, and
        // any other number forecast; modelClass is ignored.
        return when (viewModelFactoryKind) {
            0 -> {
                LoginViewModel(usersFlowSource as UserAccountInteractor) as T
            }
            1 -> {
                RecoverViewModel(usersFlowSource as UserAccountInteractor) as T
            }

            2 -> {
                SignUpViewModel(usersFlowSource as UserAccountInteractor) as T
            }

            else -> {
                ForecastViewModel(usersFlowSource as UsersFlowSource) as T
            }
        }
    }
}
