package com.fenmelio.appconsent.core.listener

import com.fenmelio.appconsent.core.AppConsentError

/**
 * Told when the user has answered the consent notice, or when handling the notice failed.
 */
interface AppConsentNoticeListener {
    fun onConsentGiven()

    fun onError(error: AppConsentError)
}
