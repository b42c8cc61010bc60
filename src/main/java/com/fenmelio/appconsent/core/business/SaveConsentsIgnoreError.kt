package com.fenmelio.appconsent.core.business

/**
 * No-op callback for save-consent errors.
 */
internal object SaveConsentsIgnoreError : (Throwable) -> Unit {
    /**
     * Discards the error for callers that need no failure handling.
     */
    override fun invoke(value: Throwable) = Unit
}
