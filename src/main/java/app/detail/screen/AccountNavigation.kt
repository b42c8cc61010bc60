package app.detail.screen

import account.ui.AccountFragment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.continuation.ServiceHolder
import app.core.AppBindings
import app.flow.UserAccountInteractor
import app.navigation.NavGraphRegistrar
import app.navigation.ComposableApiScreen
import androidx.appcompat.widget.x3_2
import app.search3.BoatFilterViewModel
import app.search3.UserNavigationScreen
import user.profile.UserProfileContent
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import app.recovery.RecoverScreen
import app.recovery.RecoverViewModel
import app.ui.widgets.ComposeWidgets
import com.zenvitix.marine.androidapp.activities.PrivacyPolicyActivity
import login.LoginScreen
import login.LoginViewModel
import login.ViewModelFactory
import user.profile.UserProfileViewModel
import com.zenvitix.marine.androidapp.R

/** The account routes whose screens are in the build; the start route falls back to "user" for the others. */
private val accountRoutes = setOf("user", "user/profile", "user/navigation", "login", "register", "recovery")

/**
 * The account section of Home (AccountFragment): a navigation host on the account's routes, started on [route].
 * "user" lists the account's entries; "user/navigation" is the user's navigation (boat) screen, whose view model
 * is built on the account services that the fragment holds, as is "user/profile", the signed-in user's profile
 * (its pages edit it through the service); "login", "register" and "recovery" (NavGraphRegistrar kinds 3, 4, 5) are
 * the login, sign-up and password recovery forms on the same services.
 */
@Composable
fun AccountNavigation(fragment: AccountFragment, route: String) {
    val controller = rememberNavController()
    NavHost(controller, startDestination = if (route in accountRoutes) route else "user") {
        composable("user") {
            AccountEntries(controller)
        }
        composable("user/profile") {
            val viewModel = viewModel {
                val graph = (fragment.produce() as AppBindings).graph
                val interactor = UserAccountInteractor(ServiceHolder(graph.userRepositoryProvider.get()), graph.subscriptionRepositoryProvider.get())
                UserProfileViewModel(interactor, fragment.adHelper, fragment.navigator)
            }
            UserProfileContent(viewModel, true, { NavGraphRegistrar(controller, 8).invoke() }, null)
        }
        composable("login") {
            val viewModel: LoginViewModel = viewModel(factory = ViewModelFactory(interactor(fragment), 0))
            LoginScreen(viewModel, emptyList(), NavGraphRegistrar(controller, 5), { NavGraphRegistrar(controller, 0).invoke() }, NavGraphRegistrar(controller, 4))
        }
        composable("register") {
            // The first commit's destination: the sign-up form; "log in" opens the login route, a completed sign-up
            // goes back.
            val context = LocalContext.current
            ComposableApiScreen(
                interactor(fragment), emptyList<Any>(), x3_2(controller), controller,
                { context.startActivity(Intent(context, PrivacyPolicyActivity::class.java)) }
            ).invoke(this, it, currentComposer, 0)
        }
        composable("recovery") {
            val viewModel: RecoverViewModel = viewModel(factory = ViewModelFactory(interactor(fragment), 1))
            RecoverScreen(viewModel, emptyList()) { NavGraphRegistrar(controller, 10).invoke() }
        }
        composable("user/navigation") {
            val viewModel = viewModel {
                val graph = (fragment.produce() as AppBindings).graph
                val interactor = UserAccountInteractor(ServiceHolder(graph.userRepositoryProvider.get()), graph.subscriptionRepositoryProvider.get())
                BoatFilterViewModel(interactor, fragment.adHelper, fragment.navigator)
            }
            UserNavigationScreen(viewModel, { NavGraphRegistrar(controller, 9).invoke() }, currentComposer, 0)
        }
    }
}

/** The account services of the fragment's graph. */
private fun interactor(fragment: AccountFragment): UserAccountInteractor {
    val graph = (fragment.produce() as AppBindings).graph
    return UserAccountInteractor(ServiceHolder(graph.userRepositoryProvider.get()), graph.subscriptionRepositoryProvider.get())
}

/** The "user" route: the account's title, its entries, each opening its route, and the sign-in banner (route login). */
@Composable
private fun AccountEntries(controller: NavHostController) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.navigation_account), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        Text(
            stringResource(R.string.account_personal_data_title),
            Modifier.fillMaxWidth().clickable { NavGraphRegistrar(controller, 1).invoke() }.padding(16.dp)
        )
        Text(
            stringResource(R.string.user_navigation_title),
            Modifier.fillMaxWidth().clickable { NavGraphRegistrar(controller, 2).invoke() }.padding(16.dp)
        )
        ComposeWidgets.signUpBanner(
            stringResource(com.eldetra.component.account.R.string.sign_in_banner_title),
            stringResource(com.eldetra.component.account.R.string.sign_in_banner_button)
        ) { NavGraphRegistrar(controller, 3).invoke() }
    }
}
