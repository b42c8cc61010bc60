package app.timeline

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.map.ui.SnapScrollBehavior
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

/**
 * Produces the components forming the main timeline row.
 */
internal class TimelineRowBuilder(
    private val startWidth: Float,
    private val startSpacing: Float,
    private val endWidth: Float,
    private val endSpacing: Float,
    private val itemWidth: Float,
    private val items: List<LocalDateTime>,
    private val timeline: Timeline,
    private val visibleRange: Pair<Int, Dp>?,
    private val firstIndex: Int,
    private val lastIndex: Int,
    private val cursorIndex: Int,
    private val scope: CoroutineScope,
    private val premiumEnabled: Boolean,
    private val density: Density,
    private val onCursorChanged: (date: LocalDateTime, isPlaying: Boolean, isLoading: Boolean) -> Unit,
    private val selectedDate: MutableState<Boolean>,
    private val scrollController: SnapScrollBehavior
) : (LazyListScope) -> Unit {

    /**
     * Each margin is its width plus its spacing, and the content is itemWidth per date. These
     * widths are handed to the renderer, which draws every row item.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val startMarginWidth = startWidth + startSpacing
        val endMarginWidth = endWidth + endSpacing
        val timelineContentWidth = itemWidth * items.size
        val rowItems = items
        val renderer = TimelineItemsLambda(
            rowItems,
            itemWidth,
            startMarginWidth,
            endMarginWidth,
            timelineContentWidth,
            timeline,
            visibleRange,
            firstIndex,
            lastIndex,
            cursorIndex,
            scope,
            premiumEnabled,
            density,
            onCursorChanged,
            selectedDate,
            scrollController
        )
        // One lazy item per date. A null key makes the position the key, so state follows the
        // index when dates are inserted or removed. All items share one content type, so any item
        // can reuse another's composition. The renderer is the compiled form of the item content
        // (scope, index, composer, changed), so it is passed as the composable item lambda.
        lazyListScope.items(
            count = rowItems.size,
            key = null,
            contentType = { null },
            itemContent = (renderer as Any).composable<@Composable LazyItemScope.(Int) -> Unit>()
        )
    }
}

// A composable lambda as the item-content function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
