/*
 * Reports a loading failure as AppConsentError.LoadingError to every notice listener, and to
 * location listeners only when some consentable has isGeolocation set.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.Consentable

internal class ConsentLoadingErrorNotifier(
    private val common: AppConsentCommon,
    private val error: Throwable,
    private val consentables: List<Consentable>
) {
    fun notifyListeners() {
        common.mNoticeListeners.forEach { it.onError(AppConsentError.LoadingError(error = error)) }
        if (consentables.any { it.isGeolocation }) {
            common.mLocationListeners.forEach { it.onError(AppConsentError.LoadingError(error = error)) }
        }
    }
}
