package app.article.ui

import account.ui.AccountCoroutineLambda
import account.ui.SubscriptionViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A click action on [target] with [argument], chosen by kind. Kind 21 (account.ui.AccountScreen's activate dialog):
 * the web subscription [argument] (its transaction id) is renewed again on the service.
 */
class TransactionAction(val kind: Int, val target: Any, val argument: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            21 -> {
                val viewModel = target as SubscriptionViewModel
                viewModel.viewModelScope.launch(block = AccountCoroutineLambda(viewModel, argument as String, null, 0))
            }
            else -> throw IllegalStateException("TransactionAction kind $kind has no action")
        }
    }
}
