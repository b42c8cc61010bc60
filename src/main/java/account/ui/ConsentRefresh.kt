/*
 * Consent and subscription refresh steps on SubscriptionViewModel; the refresh waits three seconds
 * except on its first run, then loads by user id.
 */
package account.ui

import android.text.TextUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun SubscriptionViewModel.updateConsent() {
    cmpManagerRepository.cmpManager.presentNotice(true)
    analyticsRepository.commit()
}

suspend fun SubscriptionViewModel.refreshSubscription() {
    if (!isFirstRun) {
        delay(3000)
    }
    val userId = userRepository.appDataUpdater.data.first().id
    // A null or empty user id publishes an empty list.
    if (TextUtils.isEmpty(userId)) {
        subscriptionsLiveData.setValue(emptyList())
    } else {
        loadSubscription(userId)
    }
    isFirstRun = false
    loadingFlow.value = false
}
