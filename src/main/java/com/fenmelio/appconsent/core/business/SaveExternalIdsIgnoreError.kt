package com.fenmelio.appconsent.core.business

/**
 * No-op error callback for saving external ids.
 */
internal object SaveExternalIdsIgnoreError : (Throwable) -> Unit {
    /**
     * Discards the error for callers that need no failure handling.
     */
    override fun invoke(e: Throwable) = Unit
}
