/*
 * Zero-argument action bound to a NavHostController, with kind choosing what invoke does. Kinds 0
 * to 5 navigate to fixed routes, 6 and 7 call NavHelpers.navigateBack, 8 to 11 pop the back stack,
 * and 12 turns on the controller's back handling. Any other kind registers compose and dialog
 * navigators and returns the controller's navInflater. Screens remember these instances per
 * controller, so the callback stays the same object across recompositions.
 */
package app.navigation

import kotlin.jvm.functions.Function0
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import navhelpers.NavHelpers

class NavGraphRegistrar(
    val builder: NavHostController,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The options come from NavActionConfigurer kind 1, which pops up to and including
                // the start destination before navigating to user.
                builder.navigate("user") { NavActionConfigurer(builder, 1).invoke(this) }
                return Unit
            }

            1 -> {
                builder.navigate("user/profile", SingleTopOptions(7))
                return Unit
            }

            2 -> {
                builder.navigate("user/navigation", SingleTopOptions(8))
                return Unit
            }

            3 -> {
                builder.navigate("login", SingleTopOptions(9))
                return Unit
            }

            4 -> {
                builder.navigate("register", SingleTopOptions(6))
                return Unit
            }

            5 -> {
                builder.navigate("recovery", SingleTopOptions(10))
                return Unit
            }

            6 -> {
                // Kinds 6 and 7 behave the same, as do kinds 8 to 11; the separate kinds only
                // distinguish the instances screens remember.
                NavHelpers.navigateBack(builder)
                return Unit
            }

            7 -> {
                NavHelpers.navigateBack(builder)
                return Unit
            }

            8 -> {
                // popBackStack's Boolean result is not passed on; invoke yields Unit either way.
                builder.popBackStack()
                return Unit
            }

            9 -> {
                builder.popBackStack()
                return Unit
            }

            10 -> {
                builder.popBackStack()
                return Unit
            }

            11 -> {
                builder.popBackStack()
                return Unit
            }
            12 -> {
                // The controller's back callback (its own, with no public handle) follows this count.
                var bool: Boolean = false
                if (true) {
                    // Only entries whose destination is not a graph count as screens
                    val i = builder.currentBackStack.value.count { it.destination !is NavGraph }
                    if (i > 1) {
                        bool = true
                    }
                }
                builder.enableOnBackPressed(true)
                return Unit
            }
            else -> {
                val context = builder.context
                val navigatorProvider = builder.navigatorProvider
                // A new controller's graph inflater takes the compose and dialog navigators, as rememberNavController adds them.
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
                // This is the only branch whose result is not Unit.
                return builder.navInflater
            }
        }
    }
}
