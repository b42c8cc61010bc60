/*
 * Saves every emitted State via the shared state DAO and re-emits the Boolean that save returns to
 * the wrapped collector.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class SetStackStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val common: AppConsentCommon
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        collector.emit(common.mStateDao.save(value))
    }
}
