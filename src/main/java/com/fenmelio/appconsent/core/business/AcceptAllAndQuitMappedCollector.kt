/*
 * Saves each upstream value as the persisted State and forwards the result of that save
 * downstream.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

class AcceptAllAndQuitMappedCollector<T>(private val collector: FlowCollector<Boolean?>, private val core: AbstractCore) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value that is not a State fails this cast.
    val newState = core.mStateDao.save(value as State)
    collector.emit(newState)
  }
}
