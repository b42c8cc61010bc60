package app.detail.screen

import account.ui.AccountFragment
import account.ui.AccountSectionInfo
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dispatch.CoroutineTask
import app.forecast.flow.ForecastViewModel
import app.forecast.flow.accountScreen
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import kotlinx.coroutines.launch
import menu.AccountTab
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.continuation.ServiceHolder
import app.core.AppBindings
import app.flow.UserAccountInteractor
import app.navigation.NavGraphRegistrar
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.ComposableScreenContent
import app.navigation.SectionListContent
import app.navigation.ComposableApiScreen
import androidx.appcompat.widget.x3_2
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import app.recovery.RecoverScreen
import app.recovery.RecoverViewModel
import com.zenvitix.marine.androidapp.activities.PrivacyPolicyActivity
import login.ViewModelFactory

/** The account routes whose screens are in the build; the start route falls back to "user" for the others. */
private val accountRoutes = setOf("user", "user/profile", "user/navigation", "login", "register", "recovery")

/**
 * The account section of Home (AccountFragment): a navigation host on the account's routes, started on [route].
 * "user" is the first commit's account screen (app.forecast.flow.accountScreen); "user/navigation" is the user's
 * navigation (boat) screen, whose view model is built on the account services that the fragment holds, as is "user/profile", the signed-in user's profile
 * (its pages edit it through the service; its delete entry opens "delete?id=<user id>", the account deletion form); "login", "register" and "recovery" (NavGraphRegistrar kinds 3, 4, 5) are
 * the login, sign-up and password recovery forms on the same services.
 */
@Composable
fun AccountNavigation(fragment: AccountFragment, route: String) {
    val controller = rememberNavController()
    NavHost(controller, startDestination = if (route in accountRoutes) route else "user") {
        composable("user") {
            // The first commit's account screen: logged out, the sign-in prompt (login, register); logged in, the
            // account's entries and the sign-out (ForecastViewModel's logout, CoroutineTask kind 25). Called here, not
            // through ComposableScreenContent kind 0, which hands it the holder's b..e (x3_2: kinds 1 to 4) as its
            // sign-in, sign-up, sign-out and recovery moves.
            val viewModel: ForecastViewModel = viewModel(factory = ViewModelFactory(fragment.adHelper, 3))
            val context = LocalContext.current
            accountScreen(
                viewModel, Modifier, { openEntry(fragment, controller, context, it) },
                { NavGraphRegistrar(controller, 3).invoke() }, { NavGraphRegistrar(controller, 4).invoke() },
                { viewModel.viewModelScope.launch { CoroutineTask(25, viewModel).run() } },
                { NavGraphRegistrar(controller, 5).invoke() }, (0..4).map { AccountSectionInfo(it) }
            )
        }
        composable("user/profile") {
            // The first commit's destination (app.navigation.SectionListContent kind 0): the profile on
            // UserProfileViewModel (ScreenViewModelFactory kind 1); back pops (kind 9), its delete entry is x3_2.g.
            SectionListContent(interactor(fragment), fragment.adHelper, fragment.navigator, emptyList<Any>(), controller, x3_2(controller), 0)
                .invoke(this, it, currentComposer, 0)
        }
        composable("delete?id={id}", listOf(navArgument("id") { type = NavType.StringType; nullable = true })) {
            // The first commit's destination (app.navigation.ComposableScreenContent kind 3): the deletion form of the
            // user whose id the profile's delete entry gives; back pops (kind 8), the deleted account goes to "user".
            ComposableScreenContent(interactor(fragment), fragment.adHelper, controller, x3_2(controller)).invoke(this, it, currentComposer, 0)
        }
        composable("login") {
            // The first commit's destination (ComposableScreenContent kind 2): the login form; its recovery and register
            // moves are the holder's, a completed login goes back.
            ComposableScreenContent(interactor(fragment), emptyList<Any>(), x3_2(controller), controller).invoke(this, it, currentComposer, 0)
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
            // The first commit's destination (ComposableScreenContent kind 1): the user's navigation screen.
            ComposableScreenContent(interactor(fragment), fragment.adHelper, fragment.navigator, controller).invoke(this, it, currentComposer, 0)
        }
    }
}

/** The account services of the fragment's graph. */
private fun interactor(fragment: AccountFragment): UserAccountInteractor {
    val graph = (fragment.produce() as AppBindings).graph
    return UserAccountInteractor(ServiceHolder(graph.userRepositoryProvider.get()), graph.subscriptionRepositoryProvider.get())
}

/**
 * An entry of the "user" route: personal data and navigation open their routes; subscriptions and alerts their
 * screens, as the first commit's entry click (app.work.constraints.DispatchFunction kind 1) opens them.
 */
private fun openEntry(fragment: AccountFragment, controller: NavHostController, context: Context, entry: AccountSectionInfo) {
    when (entry.tab) {
        AccountTab.PERSONAL_DATA -> NavGraphRegistrar(controller, 1).invoke()
        AccountTab.NAVIGATION -> NavGraphRegistrar(controller, 2).invoke()
        AccountTab.SUBSCRIPTIONS -> fragment.startActivity(AccountContentActivity.getIntent(context, AccountEntry.SUBSCRIPTIONS))
        else -> fragment.startActivity(Intent(context, AlertActivity::class.java))
    }
}
