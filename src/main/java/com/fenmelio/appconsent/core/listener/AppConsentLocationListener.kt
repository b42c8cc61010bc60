package com.fenmelio.appconsent.core.listener

import com.fenmelio.appconsent.core.AppConsentError

/**
 * Told whether the user allowed geolocation, or that handling the geolocation consent failed.
 */
interface AppConsentLocationListener {
    fun onResult(allowed: Boolean)

    fun onError(error: AppConsentError)
}
