package app.dispatch

import androidx.compose.ui.geometry.Offset
import app.gesture.PressContext
import kotlinx.coroutines.coroutineScope

/**
 * Runs the press block of [node] when the node is enabled and has an interaction source.
 */
class FlingHandler(@JvmField val node: PressNode) : suspend (PressContext, Offset) -> Unit {

    /**
     * Does nothing when the node is disabled or has no interaction source. coroutineScope returns
     * only after the press block and its children finish.
     */
    override suspend fun invoke(scope: PressContext, offset: Offset) {
        val node: BasePressNode = this.node
        if (node.enabled) {
            val interactionSource = node.interactionSource
            if (interactionSource != null) {
                coroutineScope(PressScopeBlock(scope, offset, interactionSource, node, null))
            }
        }
    }
}
