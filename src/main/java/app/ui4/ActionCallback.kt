package app.ui4

import androidx.compose.runtime.MutableFloatState

/** A scroll position held as [offsetState], kept between 0 and [maximumState]. */
interface ActionCallback {
    fun offset(): Float
    val maximumState: MutableFloatState
    val offsetState: MutableFloatState
}
