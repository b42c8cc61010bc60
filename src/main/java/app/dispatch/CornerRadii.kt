package app.dispatch

import androidx.compose.ui.geometry.CornerRadius

object CornerRadii {
    /** [radius] made smaller by [value] on both axes, never below 0. */
    fun shrink(radius: CornerRadius, value: Float): CornerRadius =
        CornerRadius(maxOf(0f, radius.x - value), maxOf(0f, radius.y - value))
}
