package foundation

import app.compose.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A click action on a view model in [scope]. Kind 6: the favourites editor's save, which ends the editing. */
class ActionLambda(private val kind: Int, private val viewModel: FavoritesViewModel, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.save() }
    }
}
