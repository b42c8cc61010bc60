package app.filters

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** Holds the offset that a drag gesture reports, as observable state. */
class StateSource {
    private val offsetState = mutableStateOf(Offset.Zero)
    val offset: Offset get() = offsetState.value

    fun setOffset(value: Offset) {
        offsetState.value = value
    }
}
