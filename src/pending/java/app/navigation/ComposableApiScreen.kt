package app.navigation

import androidx.appcompat.widget.x3_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import api.Api
import creation.EmptyExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import navigation.RouteController
import ownerlocal.LocalOwner
import app.coroutine3.Composer
import runtime.Sentinels
import userauth.AuthScreen
import userauth.AuthViewModel
import userforms.UserViewModelFactory
import viewmodels.ViewModelLookup

class ComposableApiScreen(
    val api: Api,
    val routes: List<*>,
    val screenState: x3_2,
    val builder: RouteController,
    val onDismiss: Function0<*>
) : Function4<Any, Any, Any, Any, Any> {

    /**
     * Only o2, the Composer, is read; the other arguments are ignored.
     */
    override fun invoke(o: Any, o1: Any, o2: Any, o3: Any): Any {
        val p = o2 as Composer

        val modelFactory = UserViewModelFactory(api, 2)
        val current = LocalOwner.current(p)
        // A view model needs a store owner in composition; without one this throws.
        if (current == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        } else {
            val extras = if (current is HasDefaultViewModelProviderFactory)
                current.defaultViewModelCreationExtras else EmptyExtras.INSTANCE

            val viewModel = ViewModelLookup.get(AuthViewModel::class, current, modelFactory, extras, p) as AuthViewModel

            val destination = this.screenState.d as NavGraphRegistrar

            // The kind 6 back handler, which goes back through NavHelpers, is rebuilt only on
            // first composition or when the builder changes. Otherwise the remembered instance is
            // reused.
            val h = p.changed(this.builder)
            var obj = p.rememberedValue()
            if (h || obj === Sentinels.EMPTY) {
                obj = NavGraphRegistrar(this.builder, 6)
                p.updateRememberedValue(obj)
            }
            val function = obj as Function0<*>

            AuthScreen.show(viewModel, routes, destination, function, onDismiss, p, 0)
            return Unit
        }
    }
}
