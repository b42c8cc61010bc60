package shared

import androidx.lifecycle.viewModelScope
import app.search2.SearchViewModel
import kotlinx.coroutines.launch

/** A click callback over the search view model; kind 1 runs the current search again. */
class ViewModelCallback(private val viewModel: SearchViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.search(viewModel.searchFlow.value) }
    }
}
