package app.gesture

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * An offset held in Compose state, moved by [updateOffset]; the caller runs [onChange] after each
 * move (SpannedTextFactory's mode 1 moves it along an animated offset).
 */
class OffsetTracker(val onChange: () -> Unit) {

    var offset: Offset by mutableStateOf(Offset.Zero)
        private set

    fun updateOffset(offset: Offset) {
        this.offset = offset
    }
}
