package app.navigation

import kotlin.jvm.functions.Function0
import navhelpers.NavHelpers
import navigation.GraphInflater
import navigation.RouteController
import navigation.RouteGraph

/**
 * Runs one fixed action picked by kind. Kinds 0 to 11 navigate or go back and return Unit; any
 * other kind returns a new GraphInflater.
 */
class NavGraphRegistrar(
    val builder: RouteController,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Opens the user route with options set by NavActionConfigurer kind 1.
                builder.navigate("user", NavActionConfigurer(builder, 1))
                return Unit
            }

            1 -> {
                builder.navigate("user/profile", kotlinx.serialization.descriptors.a_2(7))
                return Unit
            }

            2 -> {
                builder.navigate("user/navigation", kotlinx.serialization.descriptors.a_2(8))
                return Unit
            }

            3 -> {
                builder.navigate("login", kotlinx.serialization.descriptors.a_2(9))
                return Unit
            }

            4 -> {
                builder.navigate("register", kotlinx.serialization.descriptors.a_2(6))
                return Unit
            }

            5 -> {
                builder.navigate("recovery", kotlinx.serialization.descriptors.a_2(10))
                return Unit
            }

            // Kinds 6 and 7 go back through NavHelpers; kinds 8 to 11 pop the back stack directly.
            6 -> {
                NavHelpers.navigateBack(builder)
                return Unit
            }

            7 -> {
                NavHelpers.navigateBack(builder)
                return Unit
            }

            8 -> {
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
                val callback = builder.backCallback
                val callbackEnabled = builder.backCallbackEnabled
                var bool: Boolean = false
                if (callbackEnabled) {
                    // Only entries whose destination is not a graph count as screens
                    val i = builder.core.backStack.count { it.destination !is RouteGraph }
                    // Needs at least two screen entries. For example, graph plus home counts 1 and
                    // disables the callback; graph, home and profile counts 2 and enables it.
                    if (i > 1) {
                        bool = true
                    }
                }
                callback.setEnabled(bool)
                return Unit
            }
            else -> {
                val context = builder.context
                val navigatorProvider = builder.core.navigatorProvider
                return GraphInflater()
            }
        }
    }
}
