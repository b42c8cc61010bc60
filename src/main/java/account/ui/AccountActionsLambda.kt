package account.ui

import android.content.Context
import androidx.appcompat.widget.AccountNavActions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.invokeComposable

/**
 * The scaffold content of AccountHeaderComposable tag 0 (kind 0): AccountFragmentScaffoldContent in the scaffold's
 * padding, with the five fields the header captured.
 */
class AccountActionsLambda(
    private val navigator: NavHostController,
    private val fragment: AccountFragment,
    private val route: String,
    private val widget: AccountNavActions,
    private val context: Context,
    private val kind: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        composer.invokeComposable { AccountFragmentScaffoldContent(padding, navigator, fragment, route, widget, context) }
    }
}
