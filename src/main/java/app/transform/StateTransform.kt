package app.transform

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The day panel's offset in the tabbed bulletin (MainContent, [kind] 4): up by the pixels [slide] holds
 * (app.ui.material.ScrollThreshold's value), read each time the offset is placed.
 */
class StateTransform(val slide: State<*>, val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, -(slide.value as Float).roundToInt())
}
