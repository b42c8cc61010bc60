/*
 * Stores each upstream value as the temporary State rather than the saved one, then emits the
 * result.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

class AcceptAllMappedCollector<T>(private val collector: FlowCollector<Boolean?>, private val core: AbstractCore) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value that is not a State fails here.
    val mapped = core.mStateDao.saveTemporaryState(value as State)
    collector.emit(mapped)
  }
}
