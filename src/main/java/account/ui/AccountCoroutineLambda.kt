package account.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A web subscription's renewal changed on the service, launched on the subscription view model's scope: kind 0
 * restarts it (app.article.ui.TransactionAction 21, the activate dialog), kind 1 stops it (AccountActionLambda 1, the
 * deactivate dialog).
 */
class AccountCoroutineLambda(
    val viewModel: SubscriptionViewModel,
    val transactionId: String,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.restartUserPlan(transactionId)
            else -> viewModel.stopUserPlan(transactionId)
        }
    }
}
