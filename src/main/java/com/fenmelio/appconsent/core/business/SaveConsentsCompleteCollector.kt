package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each save result to the completion callback.
 */
internal class SaveConsentsCompleteCollector(
    private val complete: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    /**
     * Called once per upstream result, in the collecting coroutine.
     */
    override suspend fun emit(value: Boolean) {
        complete(value)
    }
}
