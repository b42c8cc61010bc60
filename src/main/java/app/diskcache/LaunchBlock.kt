package app.diskcache

import account.ui.PlanPurchaseCallback
import account.ui.PlanPurchaseErrorCallback
import account.ui.SubscriptionViewModel
import io.fenteno.ext.Fenteno
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work launched on a view model's scope, chosen by kind. Kind 6 (account.ui.ViewModelAction 1, the account's restore
 * button) is the pending CoroutineBlock's kind 6: loading is shown and the store's purchases are restored; the answer
 * reloads the subscriptions or shows the store's error.
 */
class LaunchBlock(val kind: Int, val completion: Continuation<*>?, val captured: Any) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val viewModel = captured as SubscriptionViewModel
                viewModel.loadingFlow.value = true
                Fenteno.restoreAllProducts(PlanPurchaseCallback(viewModel), PlanPurchaseErrorCallback(viewModel))
            }
            else -> throw IllegalStateException("LaunchBlock kind $kind has no work")
        }
    }
}
