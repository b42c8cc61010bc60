package com.fenmelio.appconsent.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GetConsentErrorHandler(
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
            ConsentLoadingErrorNotifier(common, e, consent).notifyListeners()
        }
        // The error is reported on the main thread and still propagated downstream.
        throw e
    }

}
