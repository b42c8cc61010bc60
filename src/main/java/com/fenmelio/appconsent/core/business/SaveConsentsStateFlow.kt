/*
 * Turns an upstream flow of State values into a cold Flow<Boolean>. For each state, the GCM status
 * is updated and the state is saved before the fixed isSaved flag is emitted.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream state to the saved flag through [SaveConsentsStateCollector].
 */
internal class SaveConsentsStateFlow<T>(
    private val upstream: Flow<T>,
    private val core: AbstractCore,
    private val isSaved: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until collect is called, and each collection wraps the downstream anew.
        upstream.collect(
            SaveConsentsStateCollector(
                collector,
                core,
                isSaved
            )
        )
    }
}
