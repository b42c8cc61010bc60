package app.ui

import androidx.appcompat.widget.AccountNavActions
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.ui.account.Login
import kotlinx.coroutines.launch

/**
 * The login screen's navigation graph ([kind] 0), built on [controller] for the NavHost of ScreenContentLambda2 kind 0:
 * its "account" route is the Login form. A login stores the user in the session, which LoginActivity watches to
 * finish. (The register and recovery routes have no screen in the build, so those two links do nothing here.)
 */
class NavGraphLambda(
    private val activity: LoginActivity,
    private val kind: Int,
    private val controller: NavHostController,
    private val holder: AccountNavActions,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("account") {
            Login(
                onLogin = { email, password ->
                    activity.lifecycleScope.launch { activity.userAccountInteractor.loginAndSync(email, password) }
                },
                onCreateAccount = {},
                onPasswordForgot = {},
            )
        }
    }
}
