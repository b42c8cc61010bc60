package app.ui3

import app.coroutine3.MutableStateHolder
import app.drawing.CanvasScope
import app.ui.theme.BlendUtils
import app.ui.theme.ScaleAdjustable
import app.unit.Insets2
import app.util.DateFormats

class StateModifierLambda(
    private val valueState: MutableStateHolder,
    private val mode: Int
) : Function1<Any, Any> {
    override fun invoke(receiverScope: Any): Any {
        // Modes 0, 2 and 3 copy the state value into the scale; mode 1 paints it; any other mode
        // returns a packed offset, e.g. 2.6 rounds to 3.
        when (mode) {
            0 -> {
                (receiverScope as ScaleAdjustable).setScale((valueState.value as Number).toFloat())
                return Unit
            }

            1 -> {
                val fillScope = receiverScope as CanvasScope
                val gradientColor = (valueState.value as BlendUtils).value
                // An unspecified colour draws nothing, leaving the area transparent.
                if (!BlendUtils.equalsValue(gradientColor, BlendUtils.unspecified)) {
                    CanvasScope.drawRect(fillScope, gradientColor, 0L, 0.0f, null, 126)
                }
                return Unit
            }

            2 -> {
                (receiverScope as ScaleAdjustable).setScale((valueState.value as Number).toFloat())
                return Unit
            }

            3 -> {
                val scaleScope = receiverScope as ScaleAdjustable
                scaleScope.setScale((valueState.value as Number).toFloat())
                return Unit
            }

            else -> {
                // x stays 0, the rounded state value goes into the low 32 bits as y.
                return Insets2((0L shl 32) or (DateFormats.roundToInt((valueState.value as Number).toFloat()).toLong() and 0xffffffffL))
            }
        }
    }
}
