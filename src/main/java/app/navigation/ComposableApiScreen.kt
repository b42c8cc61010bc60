/*
 * Renders the account screen for one navigation destination. The Composer arrives as the third
 * argument, and a SignUpViewModel is obtained from the nearest ViewModelStoreOwner through a
 * factory over the interactor. That ViewModel goes to AccountScreen together with the route list,
 * screenState's d action and a remembered NavGraphRegistrar back action keyed on the controller.
 */
package app.navigation

import androidx.appcompat.widget.AccountNavActions
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.flow.UserAccountInteractor
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composer
import app.account.AccountScreen
import app.account.SignUpViewModel
import app.compose.composeValue
import login.ViewModelFactory

class ComposableApiScreen(
    val api: UserAccountInteractor,
    val routes: List<*>,
    val screenState: AccountNavActions,
    val builder: NavHostController,
    val onDismiss: Function0<*>
) : Function4<Any, Any, Any, Any, Any> {

    override fun invoke(o: Any, o1: Any, o2: Any, o3: Any): Any {
        val p = o2 as Composer

        val modelFactory = ViewModelFactory(api, 2)
        val current = p.composeValue { LocalViewModelStoreOwner.current }
        if (current == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        } else {
            val extras = if (current is HasDefaultViewModelProviderFactory)
                current.defaultViewModelCreationExtras else CreationExtras.Empty

            // viewModel returns the SignUpViewModel already held in the owner's store, so the
            // factory only runs the first time for that owner.
            val viewModel = p.composeValue { viewModel(SignUpViewModel::class, current, null, modelFactory, extras) }

            val destination = this.screenState.d as NavGraphRegistrar

            // The back action is rebuilt only when the controller differs from the last
            // composition or nothing is remembered yet, which keeps the lambda stable; kind 6
            // calls NavHelpers.navigateBack.
            val h = p.changed(this.builder)
            var obj = p.rememberedValue()
            if (h || obj === Composer.Empty) {
                obj = NavGraphRegistrar(this.builder, 6)
                p.updateRememberedValue(obj)
            }
            val function = obj as Function0<*>

            AccountScreen(viewModel, routes as List<app.model.menu.MenuSection>, destination, function as () -> Unit, onDismiss as () -> Unit, p, 0)
            return Unit
        }
    }
}
