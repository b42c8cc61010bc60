package app.detail.screen

import account.ui.AccountFragment
import account.ui.AccountHeaderComposable
import analytics.ScreenTracker
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import handlers.ContextHandler
import app.work.constraints.DispatchFunction
import account.ui.AccountSectionInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dispatch.CoroutineTask
import app.forecast.flow.ForecastViewModel
import app.forecast.flow.accountScreen
import kotlinx.coroutines.launch
import menu.AccountTab
import androidx.navigation.NavHostController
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
import androidx.appcompat.widget.AccountNavActions
import androidx.compose.ui.platform.LocalContext
import app.recovery.RecoverScreen
import app.recovery.RecoverViewModel
import login.ViewModelFactory

/** The account routes whose screens are in the build; the start route falls back to "user" for the others. */
private val accountRoutes = setOf("user", "user/profile", "user/navigation", "login", "register", "recovery")

/**
 * The account section of Home (AccountFragment), started on [route]: the account host,
 * ScreenContentLambda kind 8 (the app theme over AccountHeaderComposable tag 0, a scaffold around
 * account.ui.AccountFragmentScaffoldContent, whose AccountHeaderComposable tag 1 is a NavHost on the graph
 * "Screen.Account" that app.lambdas.BranchLambda kind 5 builds with [accountGraph]), on a navigation controller and its
 * AccountNavActions moves.
 */
@Composable
fun AccountNavigation(fragment: AccountFragment, route: String) {
    ScreenContentLambda(8, fragment, route).invoke(currentComposer, 0)
}

/**
 * The account graph [graphRoute] on [builder], started on [route] (BranchLambda kind 5's): "user" is the
 * account screen (app.forecast.flow.accountScreen) with [sections]; "user/navigation" is the user's navigation (boat)
 * screen, whose view model is built on the account services, as is "user/profile", the signed-in user's profile (its
 * pages edit it through the service; its delete entry opens "delete?id=<user id>", the account deletion form); "login",
 * "register" and "recovery" (NavGraphRegistrar kinds 3, 4, 5) are the login, sign-up and password recovery forms on the
 * same services. [onEntry] (DispatchFunction kind 1, on the fragment) opens the entries that leave the graph,
 * [onPrivacy] the privacy policy; [tracker] is not read by these destinations.
 */
fun accountGraph(
    builder: NavGraphBuilder, graphRoute: String, route: String, controller: NavHostController, widget: AccountNavActions,
    repositories: UsersRepositoryHolder, users: UsersFlowSource, tracker: ScreenTracker,
    sections: List<AccountSectionInfo>, onEntry: DispatchFunction, onPrivacy: ContextHandler,
) = builder.navigation(if (route in accountRoutes) route else "user", graphRoute) {
    val fragment = onEntry.capturedFirst as AccountFragment
    composable("user") {
        // The account screen: logged out, the sign-in prompt (login, register); logged in, the
        // account's entries and the sign-out (ForecastViewModel's logout, CoroutineTask kind 25). Called here, not
        // through ComposableScreenContent kind 0, which hands it the holder's b..e (AccountNavActions: kinds 1 to 4) as its
        // sign-in, sign-up, sign-out and recovery moves.
        val viewModel: ForecastViewModel = viewModel(factory = ViewModelFactory(users, 3))
        accountScreen(
            viewModel, Modifier, { openEntry(controller, onEntry, it) },
            { NavGraphRegistrar(controller, 3).invoke() }, { NavGraphRegistrar(controller, 4).invoke() },
            { viewModel.viewModelScope.launch { CoroutineTask(25, viewModel).run() } },
            { NavGraphRegistrar(controller, 5).invoke() }, sections
        )
    }
    composable("user/profile") {
        // The destination (app.navigation.SectionListContent kind 0): the profile on
        // UserProfileViewModel (ScreenViewModelFactory kind 1); back pops (kind 9), its delete entry is AccountNavActions.g.
        SectionListContent(interactor(fragment), users, repositories, emptyList<Any>(), controller, widget, 0)
            .invoke(this, it, currentComposer, 0)
    }
    composable("delete?id={id}", listOf(navArgument("id") { type = NavType.StringType; nullable = true })) {
        // The destination (app.navigation.ComposableScreenContent kind 3): the deletion form of the
        // user whose id the profile's delete entry gives; back pops (kind 8), the deleted account goes to "user".
        ComposableScreenContent(interactor(fragment), users, controller, widget).invoke(this, it, currentComposer, 0)
    }
    composable("login") {
        // The destination (ComposableScreenContent kind 2): the login form; its recovery and register
        // moves are the holder's, a completed login goes back.
        ComposableScreenContent(interactor(fragment), emptyList<Any>(), widget, controller).invoke(this, it, currentComposer, 0)
    }
    composable("register") {
        // The sign-up form; "log in" opens the login route, a completed sign-up
        // goes back.
        ComposableApiScreen(interactor(fragment), emptyList<Any>(), widget, controller, onPrivacy).invoke(this, it, currentComposer, 0)
    }
    composable("recovery") {
        val viewModel: RecoverViewModel = viewModel(factory = ViewModelFactory(interactor(fragment), 1))
        RecoverScreen(viewModel, emptyList()) { NavGraphRegistrar(controller, 10).invoke() }
    }
    composable("user/navigation") {
        // The user's navigation screen (ComposableScreenContent kind 1).
        ComposableScreenContent(interactor(fragment), users, repositories, controller).invoke(this, it, currentComposer, 0)
    }
}

/** The account services of the fragment's graph. */
private fun interactor(fragment: AccountFragment): UserAccountInteractor {
    val graph = (fragment.produce() as AppBindings).graph
    return UserAccountInteractor(ServiceHolder(graph.userRepositoryProvider.get()), graph.subscriptionRepositoryProvider.get())
}

/** An entry of the "user" route: personal data and navigation open their routes, the others leave the graph ([onEntry]). */
private fun openEntry(controller: NavHostController, onEntry: DispatchFunction, entry: AccountSectionInfo) {
    when (entry.tab) {
        AccountTab.PERSONAL_DATA -> NavGraphRegistrar(controller, 1).invoke()
        AccountTab.NAVIGATION -> NavGraphRegistrar(controller, 2).invoke()
        else -> onEntry.invoke(entry)
    }
}
