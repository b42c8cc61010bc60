package com.fenmelio.appconsent.core.listener

/** Result of a check for a new notice: [onResult] gets whether the user has to be asked again. */
interface AppConsentUpdateCallback {
    fun onResult(needToUpdate: Boolean)
    fun onError(t: Throwable)
}
