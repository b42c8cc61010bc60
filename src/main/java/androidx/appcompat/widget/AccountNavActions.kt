package androidx.appcompat.widget

import androidx.navigation.NavHostController
import app.navigation.NavActionConfigurer
import app.navigation.NavGraphRegistrar

/**
 * The navigation holder a screen builds around its NavHostController (R8's androidx.appcompat.widget.x3_2); it is
 * handed with the controller to the screen's content. Its [a] to [f] are the account graph's
 * moves (NavGraphRegistrar kinds 0 to 5: user, user/profile, user/navigation, login, register, recovery), which the
 * account destinations (app.navigation.ComposableApiScreen) take from it; [g] opens the deletion form of a user id
 * (NavActionConfigurer kind 0), the profile's delete entry (app.navigation.SectionListContent kind 0).
 */
class AccountNavActions(@JvmField val navController: NavHostController) {
    @JvmField val a = NavGraphRegistrar(navController, 0)
    @JvmField val b = NavGraphRegistrar(navController, 1)
    @JvmField val c = NavGraphRegistrar(navController, 2)
    @JvmField val d = NavGraphRegistrar(navController, 3)
    @JvmField val e = NavGraphRegistrar(navController, 4)
    @JvmField val f = NavGraphRegistrar(navController, 5)
    @JvmField val g = NavActionConfigurer(navController, 0)
}
