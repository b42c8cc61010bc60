/*
 * Supplies a graphicsLayer block that shifts a list item vertically by the drag state's offset.
 */
package app.dradalin

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerUpdater(
    val dragDropState: DradaLinState,
    val index: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (index) {
            // Index 0 reads the live drag offset; any other index follows the settling spring.
            0 -> graphicsLayer.translationY = dragDropState.calculateTargetOffset()
            else -> graphicsLayer.translationY = dragDropState.offsetAnimatable.value
        }

    }
}
