package com.fenmelio.appconsent.core.listener

/** Result of setting several consentable consents at once. */
interface AppConsentSetConsentableConsentsCallback {
    fun onSuccess()
    fun onError(t: Throwable)
}
