/*
 * Saves each State it receives through the state DAO of the RefuseAllFlow's common. It then
 * forwards the Boolean result of the save downstream.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

class RefuseAllFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val flow: RefuseAllFlow
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        downstream.emit(flow.common.mStateDao.save(value))
    }
}
