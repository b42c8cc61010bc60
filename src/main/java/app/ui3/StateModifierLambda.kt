/*
 * Reads one State each time it is invoked and applies the value, picked by mode. Modes 0, 2 and 3
 * set scaleX and scaleY of a graphics layer to the same number. Mode 1 fills a draw scope with a
 * colour. Any other mode returns a vertical IntOffset.
 */
package app.ui3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class StateModifierLambda(
    private val valueState: State<*>,
    private val mode: Int
) : Function1<Any, Any> {
    override fun invoke(receiverScope: Any): Any {
        when (mode) {
            0 -> {
                (receiverScope as GraphicsLayerScope).let { val scale = (valueState.value as Number).toFloat(); it.scaleX = scale; it.scaleY = scale }
                return Unit
            }

            1 -> {
                val fillScope = receiverScope as DrawScope
                val gradientColor = (valueState.value as Color)
                // Color.Unspecified draws nothing; any other colour covers the whole draw area,
                // since drawRect defaults to the scope's full size.
                if (gradientColor != Color.Unspecified) {
                    fillScope.drawRect(gradientColor)
                }
                return Unit
            }

            2 -> {
                (receiverScope as GraphicsLayerScope).let { val scale = (valueState.value as Number).toFloat(); it.scaleX = scale; it.scaleY = scale }
                return Unit
            }

            3 -> {
                val scaleScope = receiverScope as GraphicsLayerScope
                (valueState.value as Number).toFloat().let { scaleScope.scaleX = it; scaleScope.scaleY = it }
                return Unit
            }

            else -> {
                // x stays 0, the rounded state value goes into the low 32 bits as y.
                return IntOffset(0, (valueState.value as Number).toFloat().roundToInt())
            }
        }
    }
}
