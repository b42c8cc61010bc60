package app.navigation

import androidx.annotation.StringRes

/** An account destination (account.ui.AccountScreen, app.map.MapComposeLambda kind 7): its route and title. */
class Screen(val route: String, @StringRes val titleRes: Int)
