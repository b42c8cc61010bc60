package app.work.constraints

import androidx.compose.material3.SnackbarHostState
import app.purchase2.ActionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The role R8 merged into app.work.constraints.DispatchFunction as kind 14 (the hub waits in src/pending): tells the
 * message of an alert action's result in the screen's snackbar, launched in [scope].
 */
class ActionResultSnackbar(
    private val hostState: SnackbarHostState,
    private val scope: CoroutineScope
) : (ActionResult) -> Unit {
    override fun invoke(result: ActionResult) {
        scope.launch { hostState.showSnackbar(result.description) }
    }
}
