package app.dradalin

import app.ui.theme.n0_2

internal class GraphicsLayerUpdater(
    val dragDropState: DradaLinState,
    val index: Int
) : (n0_2) -> Unit {
    /**
     * Index 0 follows the live drag offset. Every other index takes the animation's current value.
     */
    override fun invoke(graphicsLayer: n0_2) {
        when (index) {
            0 -> graphicsLayer.A(dragDropState.calculateTargetOffset())
            else -> graphicsLayer.A(dragDropState.offsetAnimatable.value)
        }

    }
}
