package app.ui3

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.anim.AnimatedValue
import app.gesture.OffsetTracker
import app.ui.theme.ColorConverter
import app.unit.Insets2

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
                // Without the link movement method, links inside the spanned text would not
                // respond to taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                // In this mode the payload holds a colour, converted to ARGB for the view.
                textView.setTextColor(ColorConverter.toArgb(currentPayload))
                return textView
            }

            else -> {
                val stateHolder = obj as OffsetTracker
                // In this mode the payload is a packed offset added to the animated value.
                val offset = Insets2.add(((param as AnimatedValue).value as Insets2).packed, currentPayload)
                stateHolder.updateOffset(offset)
                // The offset is stored before notifying, so listeners read the new value.
                stateHolder.onChange.invoke()
                return Unit
            }
        }
    }
}
