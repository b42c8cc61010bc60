package com.fenmelio.appconsent.core.business

import ac.AcError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the external-id save response to the success or failure callback.
 */
internal class SaveExternalIdsResponseCollector(
    private val success: () -> Unit,
    private val failed: (Throwable) -> Unit
) : FlowCollector<AcError.ErrorResponse> {
    override suspend fun emit(value: AcError.ErrorResponse) {
        // A response equal to the default instance, with no fields set, counts as success.
        if (value == AcError.ErrorResponse.getDefaultInstance()) {
            success()
        } else {
            // Any other response fails, using its description as the message.
            failed(Throwable(value.description))
        }
    }
}
