/*
 * Runs one of two click actions picked by index. Index 0 hides a shown Boolean message by setting
 * it false, or else asks the view model to go back. Any other index launches a coroutine for the
 * web message's transaction id and clears the error value.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class AccountActionLambda(
    val viewModel: SubscriptionViewModel,
    val messageState: State<Any?>,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                if (messageState.value as Boolean) {
                    (messageState as MutableState<Any?>).value = false
                } else {
                    viewModel.onBackPressed()
                }
            }
            else -> {
                val value = messageState.value as MessageState.Web
                val subscriptionId = value.transactionId
                viewModel.viewModelScope.launch(block = AccountCoroutineLambda(viewModel, subscriptionId, null, 1))
                viewModel.errorFlow.value = null
            }
        }
    }
}
