package app.ui.mapping

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui4.DialogHolder

/** Dismisses [holder]'s dialog at the first touch (kind 2: the touch is consumed). */
class DismissOnTouch(private val holder: DialogHolder, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        holder.dismiss()
        return kind == 2
    }
}
