/*
 * Each State emitted is saved through the state DAO, and the save's Boolean result is forwarded
 * downstream in its place.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class StateSavingCollector(
    private val downstream: FlowCollector<Boolean>,
    private val common: AppConsentCommon
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        val result = common.mStateDao.save(newState = value)
        downstream.emit(value = result)
    }
}
