/*
 * Tracks a drag inside a LazyList as Compose state, so readers recompose on change: the dragged
 * item index, how far it has moved and a slot position. calculateTargetOffset turns these into a
 * translation for the dragged item. endDrag hands that translation to an Animatable that springs
 * it back to zero while the drag state is cleared.
 */
package app.dradalin

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class DradaLinState(
    val listState: LazyListState,
    val scope: CoroutineScope,
    val onMove: (Int, Int) -> Unit
) {
    val dragEvents = Channel<Any>()
    var draggedIndexState by mutableStateOf<Int?>(null)
    var targetIndexState by mutableStateOf<Int?>(null)
    var dragOffset by mutableFloatStateOf(0f)
    var slotIndex by mutableIntStateOf(0)
    val offsetAnimatable = Animatable(0f)

    /**
     * Returns null when nothing is dragged or when the dragged item is not among the visible
     * items.
     */
    fun findDraggedItem(): LazyListItemInfo? {
        return listState.layoutInfo.visibleItemsInfo.find {
            it.index == (draggedIndexState ?: return@find false)
        }
    }

    /**
     * For example, slotIndex 200, dragOffset 30 and an item laid out at offset 150 give 80.
     */
    fun calculateTargetOffset(): Float {
        val draggedItem = findDraggedItem()
        return if (draggedItem == null) 0f else {
            (slotIndex + dragOffset) - draggedItem.offset
        }
    }

    fun endDrag() {
        if (draggedIndexState != null) {
            targetIndexState = draggedIndexState
            // This must run before the reset below, because with draggedIndexState null the method
            // returns 0.
            val targetOffset = calculateTargetOffset()
            scope.launch {
                // The spring starts from the current offset and settles at 0.
                offsetAnimatable.snapTo(targetOffset)
                offsetAnimatable.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(stiffness = Spring.StiffnessLow)
                )
            }
        }
        // The reset runs even when no drag is in progress, and it does not wait for the spring.
        dragOffset = 0f
        draggedIndexState = null
        slotIndex = 0
    }
}
