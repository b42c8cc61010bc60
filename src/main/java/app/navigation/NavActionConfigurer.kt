/*
 * Function1 whose kind picks its job: kind 0 navigates to the delete route for a given id, and any
 * other kind configures a NavOptionsBuilder to clear the back stack to the graph's start
 * destination.
 */
package app.navigation

import kotlin.jvm.functions.Function1
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

class NavActionConfigurer(
    val builder: NavController,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(o: Any) {
        val unit = Unit
        when (kind) {
            0 -> {
                // Every {id} is replaced; for example, "42" yields delete?id=42.
                val s = o as String
                builder.navigate(
                    "delete?id={id}".replace("{id}", s, false),
                    SingleTopOptions(5)
                )
                return
            }

            else -> {
                val options = o as NavOptionsBuilder

                // Walks the graph down to its last reachable start node
                val startNode = with(NavGraph) { builder.graph.findStartDestination() }
                options.popUpTo(startNode.id) {
                val state = this
                // Inclusive: the start node itself is popped as well.
                state.inclusive = true
                }
                // A single-top launch with restoreState keeps one copy of the target and brings
                // back any state saved for it.
                options.launchSingleTop = true
                options.restoreState = true

                return
            }
        }
    }
}
