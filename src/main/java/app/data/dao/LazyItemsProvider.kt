/*
 * Adapts a list's interval content and a nearest-range key map to the LazyListItemProvider
 * interface. Counts, content types and headers come from the content, while key-to-index lookups
 * go through the map. Item pins each composed item through the list state's pinned items and hands
 * it to its interval's item lambda with a local index. The suppressions give access to
 * library-internal lazy list types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.dao

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable

    @OptIn(ExperimentalFoundationApi::class)
    internal class LazyItemsProvider(
        val owner: LazyListState,
        val source: LazyListIntervalContent,
        val interval: LazyItemScopeImpl,
        val keyLayout: androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
    ) : LazyListItemProvider {

        override val itemCount: Int get() = source.itemCount
        override fun getContentType(index: Int) = source.getContentType(index)
        override fun getIndex(key: Any) = keyLayout.getIndex(key)
        override val keyIndexMap get() = keyLayout
        override val headerIndexes: List<Int> get() = source.headerIndexes
        override val itemScope get() = interval

        override fun getKey(index: Int): Any {
            val mapping = keyLayout.getKey(index)
            // When the map has no key for this index, the content supplies the key itself.
            return mapping ?: source.getKey(index)
        }

        /** The item at [index] in its interval's content, pinned while the list's pinned items hold [key]. */
        @Composable
        override fun Item(index: Int, key: Any) {
            LazyLayoutPinnableItem(key, index, owner.pinnedItems) {
                // The lookup finds the interval that holds the global index. For example, an
                // interval starting at 10 turns index 12 into local index 2, and the flags passed
                // along are always 0.
                val found = source.intervals[index]
                @Suppress("UNCHECKED_CAST")
                (found.value.item as Function4<Any?, Int, androidx.compose.runtime.Composer, Int, Unit>)
                    .invoke(interval, index - found.startIndex, androidx.compose.runtime.currentComposer, 0)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality and the hash use only the content, so providers built from the same content
            // compare equal even when their state, scope or key map differ.
            return other is LazyItemsProvider && source == other.source
        }

        override fun hashCode(): Int = source.hashCode()
    }
