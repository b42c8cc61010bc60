package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Return a [Flow] that saves each upstream [State] as temporary state and emits the result.
 */
internal class SetStackStatusMapFlow(
    private val upstream: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each state is saved before the next is collected; an empty upstream emits nothing.
        upstream.collect { state ->
            collector.emit(core.mStateDao.saveTemporaryState(state))
        }
    }
}
