package com.fenmelio.appconsent.core.business

import ac.AcError
import com.fenmelio.appconsent.core.AppConsentError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies notice listeners of floating-purpose save failures and forwards them through the provided callback.
 */
internal class SaveFloatingPurposesCatchHandler(
    private val core: AbstractCore,
    private val failed: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<AcError.ErrorResponse>,
        e: Throwable
    ) {
        // Notice listeners are notified before the callback runs.
        core.mNoticeListeners.forEach { noticeListener ->
            noticeListener.onError(AppConsentError.SaveFloatingPurposesCachedError(e))
        }
        // Passes the caught error itself, not a wrapper around it.
        failed(e)
    }
}
