/*
 * Fills a lazy column from paging state in a fixed order. A refresh indicator comes first while
 * refresh is loading. Next come as many rows as the snapshot's count, each composed by
 * PagingItemsContent. An append indicator comes last while append is loading.
 */
package app.paging.ui

import composables.ComposableLambda
import lazylist.ListScope
import paging.LoadStates
import paging.LoadingState
import paging.PagedList
import pagingui.PagingState
import runtime.StateHolder

class PagingLazyColumnContent(
    val pagingState: PagingState,
    val keys: IntArray,
    val reverse: Boolean,
    val itemFactory: (Int) -> Unit
) : (ListScope) -> Unit {

    override fun invoke(lazyColumn: ListScope) {
        val loadState = (pagingState.loadState as StateHolder).value as LoadStates
        if (loadState.refresh is LoadingState) {
            ListScope.item(lazyColumn, null, CoastalBulletinRequest.refreshIndicator, 3)
        }
        val itemCount = ((pagingState.itemSnapshot as StateHolder).value as PagedList).count()
        val content = PagingItemsContent(pagingState, keys, reverse, itemFactory)
        ListScope.items(lazyColumn, itemCount, ComposableLambda(-905631568, content, true), 6)
        // Load state is read again here rather than reused, so the append check sees the current
        // value.
        if (((pagingState.loadState as StateHolder).value as LoadStates).append is LoadingState) {
            ListScope.item(lazyColumn, null, CoastalBulletinRequest.appendIndicator, 3)
        }
    }
}
