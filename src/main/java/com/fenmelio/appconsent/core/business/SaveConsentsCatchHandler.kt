package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards catch-block failures through the provided error callback.
 */
internal class SaveConsentsCatchHandler(
    private val onError: (Throwable) -> Unit
) {
    /**
     * Emits nothing, so after a failure collectors receive no save result.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        onError(e)
    }
}
