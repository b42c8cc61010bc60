@file:Suppress("UNCHECKED_CAST")

package callbacks

import androidx.lifecycle.viewModelScope
import app.search3.BoatFilterViewModel
import app.search3.ProfileUpdateContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A dialog's confirmation that also leaves the screen. Kind 5: the user navigation was saved; the patch state goes back
 * to not patched and [onBack] runs.
 */
class ViewModelBackCallback(private val kind: Int, private val viewModel: Any, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                val model = viewModel as BoatFilterViewModel
                model.viewModelScope.launch(block = ProfileUpdateContinuation(model, null, 1) as suspend CoroutineScope.() -> Unit)
                onBack()
            }
            else -> throw IllegalStateException("no callback under kind $kind")
        }
    }
}
