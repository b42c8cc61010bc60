package com.fenmelio.appconsent.core.business

/**
 * No-op callback for save results.
 */
internal object SaveConsentsIgnoreBoolean : (Boolean) -> Unit {
    /**
     * Discards the result for callers that need no completion handling.
     */
    override fun invoke(value: Boolean) = Unit
}
