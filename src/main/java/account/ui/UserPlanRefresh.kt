/*
 * Restart and stop plan renewal: each sets loading, reads the current user id, calls the
 * repository, and reloads subscriptions on success.
 */
package account.ui

import android.text.TextUtils
import kotlinx.coroutines.flow.first

suspend fun SubscriptionViewModel.restartUserPlan(planCode: String) {
    loadingFlow.value = true
    val userId = userRepository.appDataUpdater.data.first().id
    if (TextUtils.isEmpty(userId)) {
        resetError()
    } else if (userRepository.restartRenewal(userId!!, planCode)) {
        loadSubscriptions()
    } else {
        // On a failed repository call the error is reset and loading is turned off.
        resetError()
        loadingFlow.value = false
    }
}

suspend fun SubscriptionViewModel.stopUserPlan(planCode: String) {
    loadingFlow.value = true
    val userId = userRepository.appDataUpdater.data.first().id
    if (TextUtils.isEmpty(userId)) {
        resetError()
    } else if (userRepository.stopRenewal(userId!!, planCode)) {
        loadSubscriptions()
    } else {
        resetError()
        loadingFlow.value = false
    }
}
