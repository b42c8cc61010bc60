package app.search

import androidx.lifecycle.viewModelScope
import app.search2.SearchViewModel
import kotlinx.coroutines.launch

/** Kind 0: retries the search view model's current search (the no-connection screen's tap). */
class SearchEventHandler(private val viewModel: SearchViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        viewModel.error.value = false
        viewModel.viewModelScope.launch { viewModel.search(viewModel.searchFlow.value) }
    }
}
