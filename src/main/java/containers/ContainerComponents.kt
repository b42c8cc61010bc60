/*
 * Wraps a LazyColumn for callers that pass their Composer explicitly, running the caller's
 * compiled content as the list's only item.
 */
package containers

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * With everything in one item, scrolling through the list state moves within that single item.
 */
object ContainerComponents {
    /** A LazyColumn on [listState] holding [content] as its one item. */
    @JvmStatic
    fun scrollContainer(modifier: Modifier, listState: LazyListState, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        composer.invokeComposable { LazyColumn(modifier, listState) { item { content.invoke(currentComposer, 0) } } }
}
