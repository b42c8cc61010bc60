package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SubscriptionModelFactory(
    val accountStatus: AccountStatus,
    val subscriptionRepository: app.subscription.SubscriptionRepository,
    val subscriptionTypeRepository: cmp.MappingSource,
    val analyticsRepository: sl.AnalyticsRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and a SubscriptionViewModel is always built. Because the cast is
     * unchecked, a request for another type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SubscriptionViewModel(
            accountStatus,
            subscriptionRepository,
            subscriptionTypeRepository,
            analyticsRepository
        ) as T
}
