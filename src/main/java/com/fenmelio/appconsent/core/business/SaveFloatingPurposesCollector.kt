/*
 * Turns the error response from a floating-purposes save into a callback: success after clearing
 * the stored save time, or failure carrying the description.
 */
package com.fenmelio.appconsent.core.business

import ac.AcError

import kotlinx.coroutines.flow.FlowCollector

internal class SaveFloatingPurposesCollector(
    private val core: AbstractCore,
    private val success: () -> Unit,
    private val failed: (error: Throwable) -> Unit,
) : FlowCollector<AcError.ErrorResponse> {

    override suspend fun emit(value: AcError.ErrorResponse) {
        // A response equal to the default instance means no error was set.
        if (value == AcError.ErrorResponse.getDefaultInstance()) {
            core.mConsentProvider.removeSaveFloatingTime()
            success()
            return
        }
        failed(Throwable(value.description))
    }
}
