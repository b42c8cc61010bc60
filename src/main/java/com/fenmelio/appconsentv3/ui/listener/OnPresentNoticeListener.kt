package com.fenmelio.appconsentv3.ui.listener

/**
 * Told how a presented consent notice ended: the user gave an answer, or the notice failed.
 */
interface OnPresentNoticeListener {
    fun presentConsentGiven()

    fun presentConsentError(error: Throwable)
}
