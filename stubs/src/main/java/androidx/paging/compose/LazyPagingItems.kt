/*
 * Stand-in for androidx.paging:paging-compose (LazyPagingItems, collectAsLazyPagingItems), which the registry here
 * does not serve at a version matching paging 3.3 / Compose 1.7.6. Own code written from the callers: LazyPagingItems
 * presents a Flow<PagingData> through paging-common's public PagingDataPresenter on the Compose main dispatcher; the
 * presented items and the load states are Compose state, so reading them recomposes on change, and reading an item
 * with get(index) tells the presenter which index is shown, which is what loads the next page.
 */
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val presenter = object : PagingDataPresenter<T>(AndroidUiDispatcher.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            items = snapshot()
        }
    }

    private var items: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    /** How many items (placeholders included) are presented now. */
    val itemCount: Int get() = items.size

    /** The item at [index], or null for a placeholder; also marks [index] as shown, so further pages load. */
    operator fun get(index: Int): T? {
        presenter[index]
        return items[index]
    }

    /** The latest refresh/prepend/append load states; refresh is Loading until the first page arrives. */
    var loadState: CombinedLoadStates by mutableStateOf(
        presenter.loadStateFlow.value ?: CombinedLoadStates(
            refresh = LoadState.Loading,
            prepend = LoadState.NotLoading(endOfPaginationReached = false),
            append = LoadState.NotLoading(endOfPaginationReached = false),
            source = LoadStates(
                LoadState.Loading,
                LoadState.NotLoading(endOfPaginationReached = false),
                LoadState.NotLoading(endOfPaginationReached = false),
            ),
        )
    )
        private set

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.filterNotNull().collect { loadState = it }
    }
}

/** Collects this flow of PagingData for as long as the call stays in the composition. */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val lazyPagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(lazyPagingItems) { withContext(AndroidUiDispatcher.Main) { lazyPagingItems.collectPagingData() } }
    LaunchedEffect(lazyPagingItems) { withContext(AndroidUiDispatcher.Main) { lazyPagingItems.collectLoadState() } }
    return lazyPagingItems
}
