package com.fenmelio.appconsent.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class GetConsentErrorHandler(
    private val common: AppConsentCommon
) {

    /**
     * Reads and maps the stored state on the calling thread, then posts only the main-thread
     * notification.
     */
    fun handleError(e: Throwable) {
        val state = common.mStateDao.getState()
        val consent = common.mConsentableMapper.mapFrom(state)
        CoroutineScope(Dispatchers.Main).launch {
            notifyConsentError(e, consent)
        }
        // The error is reported on the main thread and still propagated downstream.
        throw e
    }

}
