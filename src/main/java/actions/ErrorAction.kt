/*
 * Runs the work an error dialog's dismissal starts, picked by kind. Kind 12 launches case 0 of
 * ProfileUpdateContinuation on the BoatFilterViewModel's own scope.
 */
@file:Suppress("UNCHECKED_CAST")

package actions

import androidx.lifecycle.viewModelScope
import app.search3.BoatFilterViewModel
import app.search3.ProfileUpdateContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dismissal of an error dialog. Kind 12: the user navigation's error is cleared. */
class ErrorAction(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any other kind throws, so callers must pass 12.
            12 -> {
                val model = viewModel as BoatFilterViewModel
                // The continuation is null because the block starts fresh. The cast only retypes
                // it to launch's receiver form. viewModelScope cancels the work when the view
                // model is cleared.
                model.viewModelScope.launch(block = ProfileUpdateContinuation(model, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            else -> throw IllegalStateException("no action under kind $kind")
        }
    }
}
