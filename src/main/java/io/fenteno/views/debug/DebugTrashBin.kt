package io.fenteno.views.debug

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * The drop target shown at the bottom of the screen while the debug button is dragged: a round
 * bin that grows and turns red while the finger is over it; dropping there removes the button.
 */
internal class DebugTrashBin(context: Context) : AppCompatImageView(context, null) {

    private val sizePx = (64 * context.resources.displayMetrics.density).toInt()
    private val marginPx = (32 * context.resources.displayMetrics.density).toInt()

    private val circle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(IDLE_COLOR)
    }

    init {
        layoutParams = FrameLayout.LayoutParams(sizePx, sizePx).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            bottomMargin = marginPx
        }
        background = circle
        setImageResource(android.R.drawable.ic_menu_delete)
        scaleType = ScaleType.CENTER_INSIDE
        elevation = 16f
        visibility = View.GONE
    }

    /** Fades the bin in (a drag started). */
    fun show() {
        animate().cancel()
        alpha = 0f
        scaleX = 1f
        scaleY = 1f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    }

    /** Fades the bin out (the drag ended) and leaves it idle. */
    fun hide() {
        deactivate()
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
    }

    /** True when the screen point (raw coordinates) lies over the visible bin. */
    fun checkCollision(rawX: Float, rawY: Float): Boolean {
        if (visibility != View.VISIBLE) return false
        val location = IntArray(2)
        getLocationOnScreen(location)
        val bounds = Rect(location[0], location[1], location[0] + width, location[1] + height)
        return bounds.contains(rawX.toInt(), rawY.toInt())
    }

    /** The finger is over the bin: it grows and turns red. */
    fun activate() {
        circle.setColor(ACTIVE_COLOR)
        animate().scaleX(1.25f).scaleY(1.25f).setDuration(150).start()
    }

    /** The finger left the bin: back to its idle look. */
    fun deactivate() {
        circle.setColor(IDLE_COLOR)
        animate().scaleX(1f).scaleY(1f).setDuration(150).start()
    }

    private companion object {
        val IDLE_COLOR = Color.parseColor("#99444444")
        val ACTIVE_COLOR = Color.parseColor("#CCE53935")
    }
}
