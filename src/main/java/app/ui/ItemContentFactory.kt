@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Makes the content of a lazy layout's items (LambdaDispatcher kinds 21 and 22): each item keeps
 * its last known index and key, and its saved state lives in [saveableStateHolder] under its key.
 */
class ItemContentFactory(val saveableStateHolder: SaveableStateHolder, val itemProvider: () -> LazyLayoutItemProvider) {

    inner class CachedItemContent(var index: Int, val key: Any, val contentType: Any?) {
        var content: Any? = null

        /** Forgets the built content when the item leaves the composition. */
        fun disposeEffect(): DisposableEffectScope.() -> DisposableEffectResult = { onDispose { content = null } }
    }

    /** Measures the lazy layout in a [MeasureScope]. */
    fun interface MeasurePolicy {
        fun measure(scope: MeasureScope, constraints: Constraints): MeasureResult
    }

    /** A subcompose measure scope that also knows the item content [factory]. */
    class MeasureScope(val factory: ItemContentFactory, scope: SubcomposeMeasureScope) : SubcomposeMeasureScope by scope
}
