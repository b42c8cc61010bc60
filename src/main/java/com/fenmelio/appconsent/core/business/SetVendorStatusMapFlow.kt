package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Return a [Flow] that saves each upstream [State] as temporary state and emits the result.
 */
internal class SetVendorStatusMapFlow(
    private val upstream: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits saveTemporaryState's result per state, so downstream gets one Boolean per upstream
        // State.
        upstream.collect { state ->
            collector.emit(core.mStateDao.saveTemporaryState(state))
        }
    }
}
