/*
 * Reports a consent failure to listeners. Every notice listener gets the error wrapped in
 * ConsentError. Location listeners get it too, but only when the mapped stored state is non-empty
 * and contains a geolocation consentable.
 */
package com.fenmelio.appconsent.core

internal class ConsentErrorNotifier(private val common: AppConsentCommon, private val error: Throwable) {

    suspend fun notifyListeners() {
        common.mNoticeListeners
            .forEach { it.onError(AppConsentError.ConsentError(error)) }
        common.mConsentableMapper.mapFrom(common.mStateDao.state)
            .takeIf { it.isNotEmpty() }
            ?.takeIf { it.any { consentable -> consentable.isGeolocation } }
            ?.let { _ ->
                common.mLocationListeners
                    .forEach { it.onError(AppConsentError.ConsentError(error)) }
            }
    }
}
