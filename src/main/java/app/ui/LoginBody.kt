package app.ui

import androidx.appcompat.widget.x3_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.ui.account.Login
import kotlinx.coroutines.launch

/**
 * The login screen's Scaffold content (ScreenContent kind 0), in compiled form (padding, Composer, changed): a
 * navigation host on [controller], inset by the Scaffold's padding, whose "account" route is the Login form. A login
 * stores the user in the session, which LoginActivity watches to finish. (The first commit's body is
 * app/ui/ScreenContentLambda3 kind 0, pending and another helper's; its register and recovery routes have no screen
 * in the build, so those two links do nothing here.)
 */
class LoginBody(
    private val controller: NavHostController,
    private val kind: Int,
    private val activity: LoginActivity,
    private val holder: x3_2,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        composer.invokeComposable {
            NavHost(controller, "account", androidx.compose.ui.Modifier.padding(padding)) {
                composable("account") {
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
    }
}
