package com.fenmelio.appconsent.core.business

/**
 * No-op success callback for saving floating purposes.
 */
internal object SaveFloatingPurposesNoOp : () -> Unit {
    /**
     * Does nothing, for callers that need no success handling.
     */
    override fun invoke() = Unit
}
