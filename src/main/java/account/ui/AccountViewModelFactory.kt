/*
 * Builds a SubscriptionViewModel from the four dependencies it holds. modelClass is never checked,
 * so every request returns that view model cast to T.
 */
package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitix.marine.androidapp.ui.account.AccountEntry

class SubscriptionModelFactory(
    val accountStatus: AccountEntry,
    val subscriptionRepository: app.subscription.SubscriptionRepository,
    val subscriptionTypeRepository: cmp.CmpHolder,
    val analyticsRepository: app.tracking.AnalyticsRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SubscriptionViewModel(
            accountStatus,
            subscriptionRepository,
            subscriptionTypeRepository,
            analyticsRepository
        ) as T
}
