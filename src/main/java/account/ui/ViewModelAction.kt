/*
 * Wraps one SubscriptionViewModel operation as a no-argument callback that Compose can remember
 * once per action. The launched blocks run in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import app.diskcache.CoroutineBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 0 clears errorFlow, 1 launches CoroutineBlock, and any other value launches AccountLaunchBlock.
 */
class ViewModelAction(private val viewModel: SubscriptionViewModel, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Runs at once on the calling thread, unlike the two launching branches.
            0 -> viewModel.errorFlow.value = null
            1 -> viewModel.viewModelScope.launch(block = CoroutineBlock(6, null, viewModel) as suspend CoroutineScope.() -> Unit)
            else -> viewModel.viewModelScope.launch(block = AccountLaunchBlock(viewModel, null, 0))
        }
    }
}
