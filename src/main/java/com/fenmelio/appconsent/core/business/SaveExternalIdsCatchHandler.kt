package com.fenmelio.appconsent.core.business

import ac.AcError
import com.fenmelio.appconsent.core.AppConsentError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies notice listeners of external-id save failures and forwards them through the provided callback.
 */
internal class SaveExternalIdsCatchHandler(
    private val core: AbstractCore,
    private val failed: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<AcError.ErrorResponse>,
        e: Throwable
    ) {
        // Notice listeners are notified before the callback runs.
        core.mNoticeListeners.forEach { noticeListener ->
            noticeListener.onError(AppConsentError.SaveExternalIdsCachedError(e))
        }
        // The callback gets a new Throwable with the caught error as its cause, not the original.
        failed(Throwable(e))
    }
}
