/*
 * Starts or stops sharing the user's location based on a location permission result, through the
 * shared AppConsentCommon. It does this only when the isXchange flag is set. Errors are ignored.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.listener.AppConsentLocationListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommonLocationListener(private val common: AppConsentCommon) :
    AppConsentLocationListener {
    override fun onResult(allowed: Boolean) {
        // When isXchange is false, the result leaves location sharing untouched in both cases.
        if (!common.isXchange) return
        if (allowed) {
            CoroutineScope(Dispatchers.Default).launch {
                common.shareUserLocation(
                    common.mLocationTrackerProvider.shareLocationInterval,
                )
            }
        } else {
            common.stopSharingUserLocation()
        }
    }

    override fun onError(error: AppConsentError) {
    }
}
