package app.navigation

import kotlin.jvm.functions.Function1
import navigation.NavigateOptions
import navigation.RouteController
import navigation.RouteDestination
import navsteps.NextNode

class NavActionConfigurer(
    val builder: RouteController,
    val kind: Int
) : Function1<Any, Any> {

    override fun invoke(o: Any): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                // A cast failure throws if the argument is not a String.
                val s = o as String
                // Literal, case-sensitive substitution: id "42" gives "delete?id=42".
                builder.navigate(
                    "delete?id={id}".replace("{id}", s, false),
                    kotlinx.serialization.descriptors.a_2(5)
                )
                return unit
            }

            else -> {
                val options = o as NavigateOptions

                // Walks the graph down to its last reachable start node
                val startNode = generateSequence(
                    builder.core.currentGraph(),
                    NextNode(16)
                ).last() as RouteDestination
                // Pops back to the start node found by the walk above.
                options.popUpToId = startNode.info.id

                options.inclusive = false
                val state = com.zalnelia.bluestack.privacy.a_2()
                state.a = true
                // Takes state.a, which was just set to true, so the start node itself is popped as
                // well.
                options.inclusive = state.a
                options.saveState = state.b
                // Single top prevents a duplicate top entry, and saved state of the target is
                // restored.
                options.launchSingleTop = true
                options.restoreState = true

                return unit
            }
        }
    }
}
