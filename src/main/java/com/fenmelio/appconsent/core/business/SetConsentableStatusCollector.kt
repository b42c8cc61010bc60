/*
 * Sits between a State flow and a Boolean collector: it saves each state as the temporary state,
 * then emits that save's result downstream, once per state.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

internal class SetConsentableStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        val saved = core.mStateDao.saveTemporaryState(value)
        collector.emit(saved)
    }
}
