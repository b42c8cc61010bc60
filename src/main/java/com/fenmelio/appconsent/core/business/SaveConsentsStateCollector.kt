package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the GCM status from each collected state, persists the state and emits the saved flag.
 */
internal class SaveConsentsStateCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val core: AbstractCore,
    private val isSaved: Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit State values; any other type makes this cast throw.
        val state = value as State
        val consent = core.buildConsentToGCM(state)
        // The GCM status is set from the state before that state is persisted.
        core.gcmRepository.defineGCMStatusFromPurpose(consent)
        core.mStateDao.save(state)
        // Emits the constructor flag, whatever the state contains.
        downstream.emit(isSaved)
    }
}
