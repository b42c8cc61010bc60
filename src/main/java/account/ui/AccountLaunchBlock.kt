package account.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work launched on the subscription view model's scope, chosen by kind. Kind 0 (ViewModelAction 2, the signed-out
 * account's privacy settings link): the consent notice is shown again and the consent sent on (updateConsent).
 */
class AccountLaunchBlock(val viewModel: SubscriptionViewModel, val completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.updateConsent()
            else -> throw IllegalStateException("AccountLaunchBlock kind $kind has no work")
        }
    }
}
