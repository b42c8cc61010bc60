package com.fenmelio.appconsent.core.business

/**
 * No-op error callback for saving floating purposes.
 */
internal object SaveFloatingPurposesIgnoreError : (Throwable) -> Unit {
    /**
     * Discards the error for callers that need no failure handling.
     */
    override fun invoke(e: Throwable) = Unit
}
