package com.zenvitix.marine.androidapp.bulletin

/**
 * Callback used to inform a component that a live prevision request has been successfully completed
 */
interface LivePrevisionCallbackRequest {
    /**
     * There is no failure callback, so failures never arrive here.
     */
    fun onSuccess()
}
