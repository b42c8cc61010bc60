/*
 * Serves two unrelated callbacks picked by mode, with color and payload holding each one's
 * captured data. Mode 0 builds a TextView for a Context, showing the Spanned text with clickable
 * links in a colour taken from payload. Other modes add an offset packed into payload to an
 * Animatable's current Offset. They store the sum in an OffsetTracker and then invoke its
 * onChange.
 */
package app.ui3

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.gesture.OffsetTracker

class SpannedTextFactory(
    private val color: Any,
    private val payload: Long,
    private val mode: Int
) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val currentMode = mode
        val currentPayload = payload
        val obj = color

        when (currentMode) {
            0 -> {
                val spanned = obj as Spanned
                val context = param as Context
                val textView = TextView(context)
                textView.text = spanned
                textView.movementMethod = LinkMovementMethod.getInstance()
                // payload holds a Compose Color's packed value, so it is read back as a ULong and
                // converted to an ARGB int for the view.
                textView.setTextColor(Color(currentPayload.toULong()).toArgb())
                return textView
            }

            else -> {
                val stateHolder = obj as OffsetTracker
                // x comes from the high 32 bits and y from the low 32 bits, each read as raw float
                // bits; the Animatable must hold an Offset.
                val offset = ((param as Animatable<*, *>).value as Offset) + Offset(Float.fromBits((currentPayload shr 32).toInt()), Float.fromBits(currentPayload.toInt()))
                stateHolder.updateOffset(offset)
                // onChange runs after updateOffset, so the listener sees the new offset.
                stateHolder.onChange.invoke()
                return Unit
            }
        }
    }
}
