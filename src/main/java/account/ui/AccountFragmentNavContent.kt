package account.ui

import android.content.Context
import androidx.appcompat.widget.AccountNavActions
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

/** The account graph's NavHost, AccountHeaderComposable tag 1 with the five fields, run on [composer]. */
fun AccountFragmentNavContent(
    navigator: NavHostController, fragment: AccountFragment, route: String, widget: AccountNavActions, context: Context,
    composer: Composer, changed: Int,
) {
    AccountHeaderComposable(navigator, fragment, route, widget, context, 1).invoke(composer, changed)
}
