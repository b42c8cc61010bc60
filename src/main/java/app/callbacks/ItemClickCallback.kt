package app.callbacks

import androidx.lifecycle.viewModelScope
import app.search2.SearchViewModel
import app.searchresult.SearchResultEntry
import kotlinx.coroutines.launch

/**
 * The click on a search result row (kind 1): the result is saved among the recent searches of [viewModel]'s
 * storage, and the row goes to [onItemClick].
 */
class ItemClickCallback(val kind: Int, val viewModel: SearchViewModel, val onItemClick: Function1<*, *>) :
    (SearchResultEntry) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: SearchResultEntry) {
        viewModel.viewModelScope.launch { viewModel.storage.save(entry.result) }
        (onItemClick as Function1<Any?, Any?>).invoke(entry)
    }
}
