package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.util.getConsentables
import kotlinx.coroutines.CoroutineScope

/**
 * Reports save-consent failures to notice listeners, and to location listeners when a temporary-state
 * consentable is a geolocation one.
 */
internal class SaveConsentsErrorNotifier(
    private val core: AbstractCore,
    private val error: Throwable
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Notice listeners always get the error first, each with its own wrapper instance.
        core.mNoticeListeners.forEach { noticeListener ->
            noticeListener.onError(AppConsentError.ConsentError(error))
        }

        // Location listeners are told only when at least one temporary-state consentable is a
        // geolocation one.
        val consentables = core.mStateDao.getTemporaryState().getConsentables()
        if (consentables.isNotEmpty() && consentables.any { it.isGeolocation }) {
            core.mLocationListeners.forEach { listener ->
                listener.onError(AppConsentError.ConsentError(error))
            }
        }
    }
}
