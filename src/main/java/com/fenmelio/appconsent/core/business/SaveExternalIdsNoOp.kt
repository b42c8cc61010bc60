package com.fenmelio.appconsent.core.business

/**
 * No-op success callback for saving external ids.
 */
internal object SaveExternalIdsNoOp : () -> Unit {
    /**
     * Does nothing, for callers that need no success handling.
     */
    override fun invoke() = Unit
}
