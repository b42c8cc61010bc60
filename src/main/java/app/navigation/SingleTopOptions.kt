package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of the account's routes (NavGraphRegistrar kinds 1 to 5, NavActionConfigurer kind 0):
 * a route already on top is not stacked a second time. The kind tells the route apart.
 */
class SingleTopOptions(val kind: Int) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
