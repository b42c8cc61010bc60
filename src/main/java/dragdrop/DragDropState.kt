package dragdrop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * State of a reorderable list: the index of the item being dragged and its vertical offset, then, once dropped,
 * the index of the dropped item and its remaining offset while it settles.
 */
class DragDropState {
    @JvmField
    val draggingItemIndex: MutableState<Int?> = mutableStateOf(null)

    @JvmField
    val droppedItemIndex: MutableState<Int?> = mutableStateOf(null)

    private val draggingOffset = mutableFloatStateOf(0f)
    private val droppedOffset = mutableFloatStateOf(0f)

    var draggingItemOffset: Float
        get() = draggingOffset.floatValue
        set(value) { draggingOffset.floatValue = value }

    var droppedItemOffset: Float
        get() = droppedOffset.floatValue
        set(value) { droppedOffset.floatValue = value }
}
